/* Stand-in for the Ohayoo game SDK (can't be had here): entry to the real-name manager. */
package com.ss.union.game.sdk.core;

import com.ss.union.game.sdk.core.realName.LGRealNameManager;

public class LGSDKDevKit {
    private static final LGRealNameManager sRealNameManager = new LGRealNameManager();

    public static LGRealNameManager getRealNameManager() {
        return sRealNameManager;
    }
}
