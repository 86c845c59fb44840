/*
 * Rewarded video ad whose request DTO is created with its context in the constructor and filled in
 * by config, while a RewardVideoAdListener tracks whether an ad is loaded and shows it. show hands
 * off to the listener and then calls load to request the next ad. load skips the request while the
 * listener still reports an ad as loaded.
 */
package com.syverel.ads;

import android.app.Activity;
import android.util.Log;

import com.syverel.ads.listeners.RewardVideoAdListener;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class RewardVideo implements IAd {
    private final String TAG = "RewardVideo";
    private Activity activity;
    private LGMediationAdRewardVideoAdDTO adConfig;
    private RewardVideoAdListener listener;

    public RewardVideo(Activity activity, TTAds.AdType adType, String id) {
        this.activity = activity;
        //激励视频广告配置
        this.adConfig = new LGMediationAdRewardVideoAdDTO();
        // Because the DTO exists from construction, adConfig is never null and load's null check
        // always passes; config must run first to set codeID and the reward fields.
        this.adConfig.context = activity;

        this.listener = new RewardVideoAdListener(activity, adType, id);
    }

    @Override
    public void show(int position, String extra) {
        // codeID logs as null until config has run.
        Log.d(TAG, String.format("show: %s, %s", listener.getId(), adConfig.codeID));
        listener.show(position, extra);
        load();
    }

    @Override
    public boolean isLoaded() {
        return this.listener.isLoaded();
    }

    /**
     * @param codeID            广告代码位ID
     * @param rewardName        奖励名称
     * @param rewardAmount      奖励数量
     * @param userID            用户id
     * @param width             广告宽（未使用）
     * @param height            广告高（未使用）
     * @param orientation       视频播放方向
     */
    public void config(String codeID, String rewardName, int rewardAmount,
                       String userID, int width, int height, int orientation) {

        this.adConfig.codeID = codeID;
        this.adConfig.userID = userID;
        this.adConfig.rewardName = rewardName;
        this.adConfig.rewardAmount = rewardAmount;
        // width and height are accepted but not copied into the DTO.
        this.adConfig.videoPlayOrientation = orientation; // 视频播放方向
        this.adConfig.videoOption = VideoOptionUtil.getRewardVideoOption();
        this.adConfig.supDeepLink = true;
    }

    @Override
    public void load() {
        if (adConfig != null && !listener.isLoaded()) {
            LGAdManager.getMediationAdService().loadRewardVideoAd(activity, adConfig, listener);
        }
    }
}
