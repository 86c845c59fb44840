/*
 * Callback contract through which ad listeners report each ad's lifecycle events, tagged with its
 * ad type and placement id.
 */
package com.syverel.ads.listeners;

import com.syverel.ads.TTAds;

/**
 * 广告回调
 */
public interface AdsCallback {
    /**
     * 广告加载完成
     */
    void onLoaded(TTAds.AdType adType, String id);
    void onShow(TTAds.AdType adType,String id);
    void onClose(TTAds.AdType adType,String id);
    void onError(TTAds.AdType adType,String id,int code, String msg);
    /**
     * complete is false when the video was skipped.
     */
    void onComplete(TTAds.AdType adType,String id ,boolean complete);
    void onRewardVerify(TTAds.AdType adType,String id,boolean rewardVerify);
    void onLoadError(TTAds.AdType adType,String id, int code, String msg);
}
