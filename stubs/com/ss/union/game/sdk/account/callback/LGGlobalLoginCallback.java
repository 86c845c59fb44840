/* Stand-in for the Ohayoo game SDK (can't be had here): login result; type 1 login, 2 bind, 3 switch. */
package com.ss.union.game.sdk.account.callback;

import com.ss.union.game.sdk.common.result.LGSDKResult;
import com.ss.union.game.sdk.core.base.account.model.User;

public interface LGGlobalLoginCallback {
    void onSuccess(User user, int type);

    void onFail(LGSDKResult result, int type);
}
