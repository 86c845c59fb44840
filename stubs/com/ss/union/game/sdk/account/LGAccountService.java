/* Stand-in for the Ohayoo game SDK (can't be had here): the account service. Login with no user
 * logs a new visitor in; a visitor can be bound to an account; switching logs a new account in. */
package com.ss.union.game.sdk.account;

import android.app.Activity;

import com.ss.union.game.sdk.account.callback.LGGlobalLoginCallback;
import com.ss.union.game.sdk.common.result.LGSDKResult;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.base.account.model.User;

import java.util.UUID;

public class LGAccountService {
    public static final int ERR_NOT_VISITOR = 2001;
    private LGGlobalLoginCallback callback;
    private User user;
    private boolean visitor;

    public void setGlobalLoginCallback(LGGlobalLoginCallback callback) {
        this.callback = callback;
    }

    public void loginNormal(Activity activity) {
        if (user == null) {
            user = newUser("visitor");
            visitor = true;
        }
        callback.onSuccess(user, 1);
        if (visitor) {
            LGSDKDevKit.getRealNameManager().checkAntiAddiction();
        }
    }

    public void switchAccount(Activity activity) {
        user = newUser("account");
        visitor = false;
        callback.onSuccess(user, 3);
    }

    public void visitorBindAccount(Activity activity) {
        if (!visitor) {
            callback.onFail(new LGSDKResult(ERR_NOT_VISITOR, "no visitor logged in"), 2);
            return;
        }
        user.login_type = "account";
        visitor = false;
        callback.onSuccess(user, 2);
    }

    public boolean isVisitor() {
        return visitor;
    }

    private static User newUser(String loginType) {
        User u = new User();
        u.open_id = UUID.randomUUID().toString();
        u.nick_name = "player_" + u.open_id.substring(0, 6);
        u.avatar = "";
        u.login_type = loginType;
        u.is_adult = LGSDKDevKit.getRealNameManager().isAdult();
        return u;
    }
}
