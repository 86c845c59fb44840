/*
 * Stand-in for the engine's JS runtime, the native side of SyverelSDKHelper.runJs and callJs:
 * a Robolectric shadow (registered in robolectric.properties) that logs what reaches the scripts
 * under the tag "CocosJs".
 */
package org.cocos2dx.lib;

import android.util.Log;

import com.syverel.sdk.SyverelSDKHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SyverelSDKHelper.class)
public class ShadowSyverelSDKHelper {
    public static final String TAG = "CocosJs";

    @Implementation
    protected static void runJs() {
        Log.i(TAG, "runJs");
    }

    @Implementation
    protected static void callJs(String action) {
        Log.i(TAG, action);
    }
}
