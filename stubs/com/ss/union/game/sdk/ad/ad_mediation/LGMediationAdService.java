/* Stand-in for the Ohayoo game SDK (can't be had here): mediation ads. A request with an empty
 * code id fails through onError; any other loads its ad, on the main looper. */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class LGMediationAdService {
    public static final int ERR_NO_CODE_ID = 40001;

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto,
                                  MediationRewardVideoAdListener listener) {
        // Loads at once with no network and never calls onRewardVideoCached, whereas the real SDK
        // fetches the ad and reports caching separately.
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERR_NO_CODE_ID, "code id is empty");
            } else {
                listener.onRewardVideoAdLoad(new LGMediationAdRewardVideoAd(dto));
            }
        });
    }

    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO dto,
                                      MediationFullScreenVideoAdListener listener) {
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERR_NO_CODE_ID, "code id is empty");
            } else {
                listener.onFullVideoAdLoad(new LGMediationAdFullScreenVideoAd());
            }
        });
    }

    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public interface MediationFullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd ad);
    }
}
