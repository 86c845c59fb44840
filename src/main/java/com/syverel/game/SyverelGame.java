/*
 * Static helpers for device and app services: opening links and QQ groups through the activity
 * stored by setActivity, checking permissions, reading the installed package's version and hiding
 * system bars on dialogs. setActivity has to run before openUrl or joinQQGroup, which start their
 * intents from that stored activity.
 */
package com.syverel.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;

public class SyverelGame {
    private static final String TAG = "SyverelGame";
    private static Activity sActivity;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        sActivity.startActivity(intent);
    }

    /**
     * 加QQ群，key 为群的加群 key；未装QQ只记日志
     */
    public static void joinQQGroup(String key) {
        // The percent-encoded url parameter ends in k=, so the key becomes its value exactly as
        // passed, with no further encoding.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            sActivity.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "QQ not installed", e);
        }
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed lookup gives 0, so in UpdateManager's check any positive remote versionCode
        // counts as newer.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getAppVersionName(Context context, String defaultName) {
        PackageInfo info = packageInfo(context);
        // Falls back to defaultName both when the package lookup fails and when the package
        // declares no versionName.
        return info == null || info.versionName == null ? defaultName : info.versionName;
    }

    /**
     * Shared by both version getters: it looks up the app's own package with no flags and returns
     * null after printing the trace if the package is not found.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Immersive sticky with hidden status and navigation bars; the LAYOUT flags lay
            // content out as if the bars were gone, so it does not shift when they reappear on a
            // swipe.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void updateFullScreen(Dialog dialog, boolean hasFocus) {
        // The system can clear these flags while the dialog is unfocused, so they are applied
        // again when focus returns; losing focus changes nothing.
        if (hasFocus) {
            setFullScreen(dialog);
        }
    }
}
