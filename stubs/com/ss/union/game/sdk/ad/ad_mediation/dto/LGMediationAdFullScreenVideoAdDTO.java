/* Stand-in for the Ohayoo game SDK (can't be had here): a full-screen video request. */
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

import com.ss.union.game.sdk.ad.ad_mediation.video.LGMediationAdVideoOption;

public class LGMediationAdFullScreenVideoAdDTO {
    public Context context;
    public String codeID;
    public boolean supDeepLink;
    public LGMediationAdVideoOption videoOption;
    public int videoPlayOrientation;
}
