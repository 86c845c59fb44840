package com.syverel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.ShadowSyverelSDKHelper;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and reads what reached the scripts. */
final class GameApp {
    private GameApp() {
    }

    /** Launches AppActivity and answers its permission request as a player would. */
    static ActivityController<AppActivity> launch() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        answerPermission(controller.get());
        idle();
        return controller;
    }

    static AppActivity start() {
        return launch().get();
    }

    static void answerPermission(AppActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each message that reached the scripts through callJs, in order; "runJs" marks a script start. */
    static List<String> scriptLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ShadowSyverelSDKHelper.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages with the given action that reached the scripts since the log was cleared. */
    static List<JSONObject> messages(String action) throws Exception {
        idle();
        List<JSONObject> found = new ArrayList<>();
        for (String msg : scriptLog()) {
            if (msg.startsWith("{") && action.equals(new JSONObject(msg).getString("action"))) {
                found.add(new JSONObject(msg));
            }
        }
        return found;
    }
}
