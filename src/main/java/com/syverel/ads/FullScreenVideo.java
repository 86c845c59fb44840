/*
 * Full-screen video ad that keeps its request settings in a DTO and leaves load state and display
 * to a FullScreenVideoAdListener, which also receives the load result. config must run before
 * load, because load does nothing while adConfig is null.
 */
package com.syverel.ads;

import android.app.Activity;

import com.syverel.ads.listeners.FullScreenVideoAdListener;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;

/**
 * 全屏视频广告
 */
public class FullScreenVideo implements IAd {
    private Activity activity;
    private LGMediationAdFullScreenVideoAdDTO adConfig;
    private FullScreenVideoAdListener listener;

    public FullScreenVideo(Activity activity, String id) {
        this.activity = activity;
        this.listener = new FullScreenVideoAdListener(activity, id);
    }

    @Override
    public void show(int position, String extra) {
        listener.show(position, extra);
    }

    @Override
    public boolean isLoaded() {
        return listener.isLoaded();
    }

    /**
     * @param codeID 广告代码位ID
     * @param width  广告宽（未使用）
     * @param height 广告高（未使用）
     * @param videoPlayOrientation 视频播放方向
     */
    public void config(String codeID, int width, int height, int videoPlayOrientation) {
        //视频广告配置
        adConfig = new LGMediationAdFullScreenVideoAdDTO();
        // width and height are not stored; only codeID and orientation come from the caller, and
        // the other settings are fixed.
        adConfig.context = activity;
        adConfig.codeID = codeID;
        adConfig.supDeepLink = true;
        adConfig.videoOption = VideoOptionUtil.getVideoOption();
        adConfig.videoPlayOrientation = videoPlayOrientation; // 视频播放方向
    }

    @Override
    public void load() {
        if (adConfig != null) {
            LGAdManager.getMediationAdService().loadFullScreenVideoAd(activity, adConfig, listener);
        }
    }
}
