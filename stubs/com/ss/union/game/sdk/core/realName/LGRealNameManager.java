/* Stand-in for the Ohayoo game SDK (can't be had here): the device's real-name state and the
 * global real-name and anti-addiction callbacks. Verifying makes the player a real-named adult. */
package com.ss.union.game.sdk.core.realName;

import android.app.Activity;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class LGRealNameManager {
    public static final int ERR_NOT_REAL_NAME = 1001;
    private LGAntiAddictionGlobalCallback antiAddictionCallback;
    private LGRealNameCallback realNameCallback;
    private boolean realNameValid = false;
    private boolean adult = false;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        antiAddictionCallback = callback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        realNameCallback = callback;
    }

    public void checkDeviceRealName(LGRealNameCallback callback) {
        callback.onSuccess(realNameValid, adult);
    }

    public void realNameAuth(Activity activity) {
        realNameValid = true;
        adult = true;
        if (realNameCallback != null) {
            realNameCallback.onSuccess(true, true);
        }
    }

    public boolean isAdult() {
        return adult;
    }

    /** A visitor without real-name verification is stopped by anti-addiction. */
    public void checkAntiAddiction() {
        if (!realNameValid && antiAddictionCallback != null) {
            antiAddictionCallback.onTriggerAntiAddiction(
                    new LGAntiAddictionGlobalResult(true, ERR_NOT_REAL_NAME, "not real-name verified"));
        }
    }
}
