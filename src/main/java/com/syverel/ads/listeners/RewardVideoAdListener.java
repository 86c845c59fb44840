/*
 * Bridges the reward video mediation SDK to AdsListener. Loaded state comes only from
 * onRewardVideoAdLoad, which stores the ad and attaches this object as its interaction callback.
 * Interaction events are relayed as TTAds events. Reward verification forwards only the verified
 * flag.
 */
package com.syverel.ads.listeners;

import android.app.Activity;

import com.syverel.ads.TTAds;
import com.syverel.ads.TToast;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class RewardVideoAdListener extends AdsListener implements LGMediationAdRewardVideoAd.InteractionCallback, LGMediationAdService.MediationRewardVideoAdListener {

    private LGMediationAdRewardVideoAd ads;

    public RewardVideoAdListener(Activity activity, TTAds.AdType adType, String id) {
        super(activity, adType, id);
    }

    @Override
    protected void showAds(int sceneId, String param) {
        // The interaction callback is attached here as well as on load, so it is in place whenever
        // the ad is shown.
        ads.setInteractionCallback(RewardVideoAdListener.this);
        ads.showRewardVideoAd(activity);
    }

    @Override
    public void onError(int code, String message) {
        TToast.show(activity,"RewardVideo_error: "+code+": "+message);
        // Reported as both onError and onLoadError with a fixed message; the SDK message appears
        // only in the toast.
        adsError(code,"ad error");
        adsLoadError(code,"ad error");
    }

    @Override
    public void onSkippedVideo() {
        // A skip reports completion false; onVideoComplete reports true.
        adsComplete(false);
    }

    @Override
    public void onRewardVideoCached(LGMediationAdRewardVideoAd ads) {

    }

    @Override
    public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ads) {
        this.ads = ads;
        this.ads.setInteractionCallback(RewardVideoAdListener.this);
        adsLoaded();
        TToast.show(activity,"RewardVideoAd loaded");
    }


    @Override
    public void onRewardedAdShow() {
        TToast.show(activity,"RewardVideoAd show");
        adsShow();
    }

    @Override
    public void onRewardClick() {
        TToast.show(activity,"RewardVideoAd bar click");
    }

    @Override
    public void onRewardedAdClosed() {
        TToast.show(activity,"RewardVideoAd close");
        adsClose();
    }

    @Override
    public void onVideoComplete() {
        TToast.show(activity,"RewardVideoAd complete");
        adsComplete(true);
    }

    @Override
    public void onVideoError() {
        TToast.show(activity,"RewardVideoAd error");
        // Playback errors use fixed code -1.
        adsError(-1,"reward_video");

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
        TToast.show(activity,"verify:"+rewardVerify+" amount:"+rewardAmount+" name:"+rewardName);
        // Amount and name reach only the toast; callers learn just whether the reward was
        // verified.
        adsRewardVerify(rewardVerify);
    }

}
