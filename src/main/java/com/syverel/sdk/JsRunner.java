package com.syverel.sdk;

/**
 * Hands script messages to the game's JS through the engine, on its GL thread.
 */
public class JsRunner implements SyverelSDKHelper.ScriptRunner {
    /**
     * While false, messages are dropped, not queued for later.
     */
    private boolean isEnableJs = true;

    @Override
    public void run(String action) {
        if (!isEnableJs) {
            return;
        }
        // callJs is posted to the GL thread, where the JS engine runs, whatever thread run was
        // called on.
        SyverelSDKHelper.sActivity.runOnGLThread(() -> SyverelSDKHelper.callJs(action));
    }

    @Override
    public void setEnable(boolean isEnableJs) {
        this.isEnableJs = isEnableJs;
    }
}
