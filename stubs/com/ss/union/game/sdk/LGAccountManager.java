/* Stand-in for the Ohayoo game SDK (can't be had here): entry to the account service. */
package com.ss.union.game.sdk;

import com.ss.union.game.sdk.account.LGAccountService;

public class LGAccountManager {
    private static final LGAccountService sAccountService = new LGAccountService();

    public static LGAccountService getAccountService() {
        return sAccountService;
    }
}
