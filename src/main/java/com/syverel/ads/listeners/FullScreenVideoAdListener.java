/*
 * Bridges the full-screen video mediation SDK to AdsListener. Load callbacks store the ad, attach
 * this object as its interaction callback and mark it loaded. Interaction callbacks show a debug
 * toast and then become TTAds events. Completion is reported as true when the video finishes and
 * false when it is skipped.
 */
package com.syverel.ads.listeners;

import android.app.Activity;

import com.syverel.ads.TTAds;
import com.syverel.ads.TToast;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

public class FullScreenVideoAdListener extends AdsListener implements LGMediationAdFullScreenVideoAd.InteractionCallback , LGMediationAdService.MediationFullScreenVideoAdListener {
    private LGMediationAdFullScreenVideoAd ads;

    public FullScreenVideoAdListener(Activity activity, String id) {
        super(activity, TTAds.AdType.FullScreenVideo, id);
    }

    @Override
    protected void showAds(int sceneId, String param) {
        ads.showFullScreenVideoAd(activity);
    }

    @Override
    public void onError(int code, String message) {
        TToast.show(activity,message);
        // One SDK failure is reported twice, as both onError and onLoadError, with the SDK code
        // but a fixed message.
        adsError(code,"ad error");
        adsLoadError(code,"ad error");
    }

    @Override
    public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ads) {
        TToast.show(activity,"FullVideoAd loaded");
        // Both the load and the cached callbacks store the ad and mark it loaded, so onLoaded can
        // be reported twice for one ad.
        this.ads = ads;
        this.ads.setInteractionCallback(FullScreenVideoAdListener.this);
        adsLoaded();
    }

    @Override
    public void onFullVideoCached(LGMediationAdFullScreenVideoAd ads) {
        TToast.show(activity,"FullVideoAd loaded");
        this.ads = ads;
        this.ads.setInteractionCallback(FullScreenVideoAdListener.this);
        adsLoaded();
    }

    @Override
    public void onFullVideoAdShow() {
        TToast.show(activity,"FullVideoAd show");
        adsShow();
    }

    @Override
    public void onFullVideoAdClick() {
        // Clicks are only toasted, because AdsCallback has no click event.
        TToast.show(activity,"FullVideoAd bar click");
    }

    @Override
    public void onFullVideoAdClosed() {
        TToast.show(activity,"FullVideoAd close");
        adsClose();
    }

    @Override
    public void onVideoComplete() {
        TToast.show(activity,"FullVideoAd complete");
        adsComplete(true);
    }

    @Override
    public void onVideoError() {
        TToast.show(activity,"FullVideoAd error");
        // Playback errors use fixed code -2 and are reported only through onError.
        adsError(-2,"Fullvideoad error");
    }

    @Override
    public void onSkippedVideo() {
        TToast.show(activity,"FullVideoAd skipped");
        adsComplete(false);
    }
}
