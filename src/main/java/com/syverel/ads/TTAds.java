/*
 * Static registry that creates, configures, loads and shows ads by string id. initAds must run
 * first: it stores the activity, splash container, logo and callback, and creates the map that
 * createAd fills. createAd builds the ad for its AdType, registers it under its id and configures
 * it from the JSON params. loadAd, isAdLoaded and showAd then look the ad up by that id.
 */
package com.syverel.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.syverel.ads.listeners.AdsCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 广告管理类
 */
public class TTAds {
    public enum AdType {
        RewardVideo,
        FullScreenVideo,
        SplashVideo,
    }

    // ----------------------------------------------------------------
    private static Activity sActivity;
    private static FrameLayout sFrameLayout;
    private static AdsCallback sAdsCallback;
    /**
     * Keyed by AdConfig.id; creating a second ad with the same id replaces the first.
     */
    private static HashMap<String, IAd> sAds;
    private static Drawable sSplashLogo;
    /**
     * Screen size in pixels, used as the default ad width and height when the JSON leaves them
     * out.
     */
    private static int sScreenWidth;
    private static int sScreenHeight;

    /**
     * 获取广告回调方法
     */
    public static AdsCallback callback() {
        return sAdsCallback;
    }

    public static void initAds(Activity activity, FrameLayout container, Drawable logo, AdsCallback callback) {
        sActivity = activity;
        sFrameLayout = container;
        sAdsCallback = callback;
        sSplashLogo = logo;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;

        sAds = new HashMap<>();
    }

    public static void createAds(AdConfig... cfgs) {
        for (AdConfig cfg : cfgs) {
            createAd(cfg);
        }
    }

    /**
     * 创建广告
     */
    public static void createAd(AdConfig cfg) {
        AdType adType = cfg.adType;
        String id = cfg.id;
        String params = cfg.jsonParams;

        switch (adType) {
            case RewardVideo: {
                RewardVideo instance = new RewardVideo(sActivity, adType, id);
                // The ad is stored before it is configured, so it stays registered, unconfigured,
                // even if its JSON fails to parse.
                sAds.put(id, instance);
                configRewardVideo(instance, params);
                break;
            }
            case FullScreenVideo: {
                FullScreenVideo instance = new FullScreenVideo(sActivity, id);
                sAds.put(id, instance);
                configFullscreenVideo(instance, params);
                break;
            }
            case SplashVideo:{
                SplashVideo instance = new SplashVideo(sActivity, adType, id);
                sAds.put(id, instance);
                configSplashVideo(instance, params);
                break;
            }
        }
    }

    public static void loadAd(String adID) {
        // The id must come from an earlier createAd; unlike isAdLoaded, this lookup has no null
        // check.
        IAd instance = sAds.get(adID);
        instance.load();
    }

    public static boolean isAdLoaded(String adID) {
        IAd instance = sAds.get(adID);
        // An unknown id counts as not loaded instead of failing.
        if (instance == null) {
            return false;
        }
        return instance.isLoaded();
    }

    public static void showAd(String id, int position, String extra) {
        IAd instance = sAds.get(id);
        instance.show(position, extra);
    }

    public static IAd getAd(String adID) {
        return sAds.get(adID);
    }

    //------------------------

    private static void configRewardVideo(RewardVideo ad, String params) {
        try {
            // Requires codeId, name, count, userId and orientation; width and height fall back to
            // the screen size. For example,
            // {"codeId":"c1","name":"gold","count":10,"userId":"u1","orientation":1} on a
            // 1080x2340 screen passes width 1080 and height 2340. A missing required key throws
            // JSONException, which is only printed.
            JSONObject json = new JSONObject(params);
            ad.config(json.getString("codeId"), json.getString("name"),
                    json.getInt("count"), json.getString("userId"),
                    json.optInt("width", sScreenWidth), json.optInt("height", sScreenHeight),
                    json.getInt("orientation"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void configSplashVideo(SplashVideo ad, String params) {
        try {
            JSONObject json = new JSONObject(params);
            // Splash config needs only codeId from the JSON; the container and logo come from
            // initAds.
            ad.config(json.getString("codeId"),json.optInt("width", sScreenWidth), json.optInt("height", sScreenHeight),
                    sFrameLayout, sSplashLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void configFullscreenVideo(FullScreenVideo ad, String params) {
        try {
            JSONObject json = new JSONObject(params);
            ad.config(json.getString("codeId"), json.optInt("width", sScreenWidth),
                    json.optInt("height", sScreenHeight), json.getInt("orientation"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showFullscreenVideo(FullScreenVideo ad, int pos, String extra) {
        // Loads instead of showing when no ad is ready, so the first call only starts a load and a
        // later call shows the ad.
        if (!ad.isLoaded()) {
            ad.load();
        } else {
            ad.show(pos, extra);
        }
    }
}
