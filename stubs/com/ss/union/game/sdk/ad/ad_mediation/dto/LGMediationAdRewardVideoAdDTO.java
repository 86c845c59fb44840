/* Stand-in for the Ohayoo game SDK (can't be had here): a reward video request. */
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

import com.ss.union.game.sdk.ad.ad_mediation.video.LGMediationAdVideoOption;

public class LGMediationAdRewardVideoAdDTO {
    public Context context;
    public String codeID;
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public int videoPlayOrientation;
    public LGMediationAdVideoOption videoOption;
    public boolean supDeepLink;
}
