/*
 * Game activity. On create it shows a splash dialog, hands itself to SyverelSDKHelper, prepares
 * ads with the splash logo, and asks for the phone-state permission when it is missing; the TT SDK
 * is started from the permission result. hideSplash and getFrameLayout give other code the splash
 * and the engine's frame layout.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.syverel.dialog.SplashDialog;
import com.syverel.game.SyverelGame;
import com.syverel.game.app.R;
import com.syverel.sdk.SyverelSDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static final int REQUEST_READ_PHONE_STATE = 0x1000;
    private SplashDialog splashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashDialog = new SplashDialog(this);
        splashDialog.showSplash();

        SyverelSDKHelper.getInstance().initActivity(this);
        SyverelSDKHelper.getInstance().initAds(this, getDrawable(R.drawable.splash_logo));

        // 没有读手机状态权限时先申请，玩家回应后再启动 TT SDK
        if (!SyverelGame.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for this request code whatever the player answered, granted or denied, and is
        // reached only after requestPermissions was called.
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            SyverelSDKHelper.getInstance().initTTSDK(getApplication());
        }
    }

    public void hideSplash() {
        if (splashDialog != null) {
            splashDialog.dismiss();
        }
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }
}
