/*
 * Application subclass that wires up the native side when the process starts. It reads the debug
 * flag, installs the script runner, starts crash reporting and analytics, hands the channel and
 * update config to SyverelSDKHelper, and forwards app foreground and background changes to it.
 * attachBaseContext installs MultiDex before onCreate runs.
 */
package com.syverel.sdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.syverel.bugly.Bugly;
import com.syverel.game.AppFrontBackHelper;
import com.syverel.game.SyverelGame;
import com.syverel.game.app.R;

public class SyverelApp extends Application {

    /**
     * Read once from resources in onCreate; SyverelSDKHelper.initTTSDK also reads it, so it must
     * be set before that call.
     */
    public static boolean isDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        isDebug = getResources().getBoolean(R.bool.is_debug);

        // Set first so that every later callScript has a runner instead of logging an error and
        // dropping the message.
        SyverelSDKHelper.setScriptRunner(new JsRunner());

        String channel = getString(R.string.game_channel);
        String apkConfig = getString(R.string.update_config);

        Bugly.init(
                getApplicationContext(),
                channel,
                getString(R.string.bugly_app_id),
                isDebug
        );

        SyverelSDKHelper.getInstance().setChannel(channel, apkConfig);
        // The 1 becomes the orientation that createAd later copies into each ad request.
        SyverelSDKHelper.getInstance().config(this, 1);
        SyverelSDKHelper.getInstance().initThinking(this, isDebug);

        SyverelSDKHelper.getInstance().initUMeng(this, isDebug);

        // The TT SDK starts here when READ_PHONE_STATE is already granted; otherwise AppActivity
        // starts it once the player has answered the permission request.
        if (SyverelGame.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            SyverelSDKHelper.getInstance().initTTSDK(this);
        }


        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                SyverelSDKHelper.enterForeground();
            }

            @Override
            public void onBack() {
                SyverelSDKHelper.enterBackground();
            }
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
