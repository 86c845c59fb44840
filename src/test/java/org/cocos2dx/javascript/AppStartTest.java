package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.cocos2dx.lib.ShadowSyverelSDKHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The start: also the README's way to run the app, printing its log. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static long scriptStarts() {
        // Each start of the scripts logs one "runJs" line.
        return ShadowLog.getLogsForTag(ShadowSyverelSDKHelper.TAG).stream()
                .filter(item -> item.msg.equals("runJs")).count();
    }

    @Test
    public void launchRunsTheScriptsOnceAfterThePermissionAnswerAndSdkInit() {
        // This prints the log, which is how the README runs the app.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Until the permission is answered, the scripts must not start.
        assertEquals(0, scriptStarts());

        // the player answers; the SDK reports init on the main looper, and only then do the scripts run
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, scriptStarts());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scriptStarts());

        // the activity made anew (e.g. on rotation) does not run them again
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scriptStarts());
    }
}
