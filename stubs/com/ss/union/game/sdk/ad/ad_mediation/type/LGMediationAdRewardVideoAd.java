/* Stand-in for the Ohayoo game SDK (can't be had here): a loaded reward video. Showing it plays
 * its callbacks in order: show, complete, reward check with the request's reward, closed; or,
 * when a test plays a player who skips, show, skipped, closed. */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class LGMediationAdRewardVideoAd {
    /** Set by a test to play a player who skips the video. */
    public static boolean playerSkips;

    private final LGMediationAdRewardVideoAdDTO dto;
    private InteractionCallback callback;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO dto) {
        this.dto = dto;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        callback.onRewardedAdShow();
        if (playerSkips) {
            callback.onSkippedVideo();
        } else {
            callback.onVideoComplete();
            callback.onRewardVerify(true, dto.rewardAmount, dto.rewardName);
        }
        callback.onRewardedAdClosed();
    }

    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);
    }
}
