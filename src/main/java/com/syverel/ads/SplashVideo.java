package com.syverel.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syverel.ads.listeners.ISplashStrategyListener;
import com.syverel.ads.listeners.SplashVideoAdListener;

/**
 * 开屏视频广告
 */
public class SplashVideo implements IAd {
    private final String TAG = "SplashVideo";

    /**
     * 开屏广告加载超时时间
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * 策略请求开屏广告超时时间
     */
    private static final int STRATEGY_AD_TIME_OUT = 5000;

    private Activity activity;
    private AdSlot adConfig;
    private SplashVideoAdListener listener;

    /**
     * The slot is built later in config; until then load requests nothing and show reports the ad
     * not loaded.
     */
    public SplashVideo(Activity activity, TTAds.AdType adType, String id) {
        this.activity = activity;
        this.listener = new SplashVideoAdListener(activity, adType, id);
    }

    public void setStrategyListener(ISplashStrategyListener callback) {
        this.listener.setStrategyListener(callback);
    }

    @Override
    public void show(int position, String extra) {
        Log.d(TAG, String.format("show: %s, %s", listener.getId(),
                adConfig != null ? adConfig.getCodeId() : null));

        this.listener.show(position, extra);
    }

    @Override
    public boolean isLoaded() {
        return listener.isLoaded();
    }

    /**
     * @param codeId      广告代码位ID
     * @param width       期望的广告图片宽
     * @param height      期望的广告图片高
     * @param container   广告的容器
     * @param logo        广告的logo
     */
    public void config(String codeId, int width, int height, FrameLayout container, Drawable logo) {
        // Width and height default to screen pixels when the JSON omits them; see
        // TTAds.configSplashVideo.
        this.adConfig = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        listener.setContainer(container);
        listener.setLogo(logo);
    }

    /**
     * Requests the splash ad from the ad network; the listener keeps it and reports the result.
     */
    @Override
    public void load() {
        if (adConfig != null) {
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adConfig, listener, AD_TIME_OUT);
        }
    }
}
