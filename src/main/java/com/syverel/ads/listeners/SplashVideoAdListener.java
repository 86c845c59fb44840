/*
 * Adapts the splash ad SDK to AdsListener. It draws the loaded splash into a FrameLayout supplied
 * by the caller, with a logo image centered at the bottom. setContainer and setLogo must be called
 * before show, since showAds adds views to the container. Load failures and timeouts go to
 * onLoadError only. Skip or time-over removes the added views without sending onClose or any other
 * callback event.
 */
package com.syverel.ads.listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syverel.ads.TTAds;

public class SplashVideoAdListener extends AdsListener implements TTSplashAd.AdInteractionListener, TTAdNative.SplashAdListener {
    private TTSplashAd ads;
    private FrameLayout container;
    private Drawable adLogo;
    private ImageView ivLogo;
    private ISplashStrategyListener strategyListener = null;

    public SplashVideoAdListener(Activity activity, TTAds.AdType adType, String id) {
        super(activity, adType, id);
    }

    public void setContainer(FrameLayout container){
        this.container = container;
    }

    public void setLogo(Drawable drawable){
        this.adLogo = drawable;
    }

    public void setStrategyListener(ISplashStrategyListener listener){
        this.strategyListener = listener;
    }

    @Override
    protected void showAds(int sceneId, String param) {
        // Only a loaded splash ad (onSplashAdLoad) is shown.
        if(ads==null) {
            return;
        }

        Log.d("add Splash","add splash");
        ads.setSplashInteractionListener(this);

        View adView = ads.getSplashView();
        container.addView(adView);
        // A new ImageView is created on each show and kept in ivLogo, so closeAd can remove it.
        ivLogo = new ImageView(activity);
        ivLogo.setImageDrawable(adLogo);
        FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The margin is in pixels, so the gap above the bottom edge varies with screen density.
        logoLp.bottomMargin = 60;
        container.addView(ivLogo, logoLp);
    }

    @Override
    public void onError(int code, String message) {
        adsLoadError(code, message);
    }

    @Override
    public void onTimeout() {
        // Timeouts are reported as load error code -1.
        adsLoadError(-1, "splash ad load timeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        this.ads = ad;
        // The splash interaction listener is attached at show time, not here.
        adsLoaded();
    }

    @Override
    public void onAdClicked(View view, int i) {

    }

    @Override
    public void onAdShow(View view, int i) {
    }

    @Override
    public void onAdSkip() {
        closeAd();
    }

    @Override
    public void onAdTimeOver() {
        closeAd();
    }


    private void closeAd(){
        Log.d("splash ad",ads != null ? "close splash":"splash error");

        // With no loaded ad there is nothing to remove, so only the log line runs.
        if(ads != null){
            // remove splash
            View adView = ads.getSplashView();
            if (adView != null) {
                container.removeView(adView);
            }

            // remove logo
            if(ivLogo!=null){
                container.removeView(ivLogo);
                ivLogo = null;
            }
        }
    }
}
