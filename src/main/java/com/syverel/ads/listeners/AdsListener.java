/*
 * Base for ad listeners: it tracks whether an ad is loaded, allows showing only when it is, and
 * relays lifecycle events to the shared TTAds callback. Subclasses call the protected ads* helpers
 * from SDK callbacks. Each helper posts its event through runOnUiThread, so callback methods run
 * on the activity's UI thread. The loaded flag is set by adsLoaded and cleared by show, so every
 * load allows a single show.
 */
package com.syverel.ads.listeners;

import android.app.Activity;

import com.syverel.ads.TTAds;

public abstract class AdsListener {
    protected Activity activity;
    protected TTAds.AdType adType;
    protected String id;
    protected boolean isLoaded = false;

    public AdsListener(Activity activity,TTAds.AdType adType,String id){
        this.activity = activity;
        this.adType = adType;
        this.id = id;
    }

    public String getId(){
        return id;
    }

    /**
     * 显示广告，未加载时回调错误
     * @return 是否已显示
     */
    public boolean show(int sceneId,String param) {
        // Without a load, the caller gets onError with code -1234 instead of a show.
        if(!isLoaded){
            adsError(-1234,"ad no load");
            return false;
        }

        showAds(sceneId,param);
        // Cleared right after showing, so a second show without a fresh load fails with -1234.
        isLoaded = false;
        return true;
    }

    protected void adsShow(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.callback().onShow(adType,id);
            }
        });
    }
    protected void adsClose(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.callback().onClose(adType,id);
            }
        });
    }
    protected void adsComplete(boolean complete){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.callback().onComplete(adType,id,complete);
            }
        });
    }
    protected void adsError(int code,String msg){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.callback().onError(adType,id,code,msg);
            }
        });
    }

    protected void adsLoadError(int code,String msg){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.callback().onLoadError(adType,id,code,msg);
            }
        });
    }

    protected void adsLoaded(){
        // Set before posting, so isLoaded() is already true when onLoaded runs on the UI thread.
        isLoaded = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.callback().onLoaded(adType,id);
            }
        });
    }

    /**
     * Each ad type implements this to display its stored SDK ad; show calls it only after the
     * loaded check.
     */
    protected abstract void showAds(int sceneId, String param);

    protected void adsRewardVerify(boolean isVerified) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.callback().onRewardVerify(adType,id,isVerified);
            }
        });
    }

    public boolean isLoaded(){
        return this.isLoaded;
    }
}
