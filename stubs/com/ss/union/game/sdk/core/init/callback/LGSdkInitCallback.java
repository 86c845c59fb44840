/* Stand-in for the Ohayoo game SDK (can't be had here): SDK init result. */
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String appName, String packageName, String versionName, String sdkVersion);

    void onInitFailed(int code, String msg);
}
