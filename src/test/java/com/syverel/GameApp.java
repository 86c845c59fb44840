/*
 * Test helpers that start AppActivity under Robolectric, answer its permission request with a
 * grant, and run what it posted to the main looper. They also read back the JSON messages logged
 * under the shadow SDK helper's tag. launch or start must come first. messages idles the looper
 * itself before reading, so work still queued has logged by then.
 */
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
        AppActivity activity = controller.get();
        // Null if the activity asked for no permission, and then the lines below throw.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grants the permission in the shadow application as well as in the result array, so a
        // later permission check agrees with the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work the answer posted to the main looper before returning; AppStartTest shows
        // the scripts start only after this idle.
        idle();
        return controller;
    }

    static AppActivity start() {
        return launch().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages with the given action that reached the scripts since the log was cleared. */
    static List<JSONObject> messages(String action) throws Exception {
        idle();
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ShadowSyverelSDKHelper.TAG)) {
            String msg = item.msg;
            // Lines not starting with { are skipped. A JSON line with no action key makes
            // getString throw, which fails the whole call rather than skipping that line.
            if (msg.startsWith("{") && action.equals(new JSONObject(msg).getString("action"))) {
                found.add(new JSONObject(msg));
            }
        }
        return found;
    }
}
