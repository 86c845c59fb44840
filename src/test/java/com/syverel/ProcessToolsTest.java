/*
 * Checks two AppUtil process helpers under Robolectric. The first reads the process name and the
 * parent pid of the JVM running the test, through a shadow that reads the proc file in Java. The
 * second seeds ActivityManager with two processes and turns System.exit into a recorded
 * SecurityException. It then checks that exitGameProcess finishes the activity, kills pid 4242 but
 * not the :push process at 4343, and exits once with status 0.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.syverel.game.AppUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessToolsTest {

    /** Android reads /proc natively; this host has no such native, so the test reads it in Java. */
    @Implements(Process.class)
    public static class ShadowProcStatus extends ShadowProcess {
        @Implementation
        protected static void readProcLines(String path, String[] fields, long[] values) throws IOException {
            for (String line : Files.readAllLines(Path.of(path))) {
                for (int i = 0; i < fields.length; i++) {
                    if (line.startsWith(fields[i])) {
                        values[i] = Long.parseLong(line.substring(fields[i].length()).trim());
                    }
                }
            }
        }
    }

    @Test
    @Config(shadows = ShadowProcStatus.class)
    public void processNameAndParentPid() {
        AppActivity activity = GameApp.start();
        assertEquals("com.syverel.game.app", AppUtil.getCurrentProcessName(activity));
        ProcessHandle jvm = ProcessHandle.current();
        // Compares against the real parent of this JVM, so the host must have a real /proc to
        // read. get throws if the JVM has no parent.
        assertEquals(jvm.parent().get().pid(), AppUtil.getPPid((int) jvm.pid()));
    }

    @Test
    public void exitFinishesKillsTheGameProcessesAndExits() {
        AppActivity activity = GameApp.start();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(new ActivityManager.RunningAppProcessInfo("com.syverel.game.app", 4242, null));
        processes.add(new ActivityManager.RunningAppProcessInfo("com.syverel.game.app:push", 4343, null));
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);

        List<Integer> exits = new ArrayList<>();
        // checkPermission is left empty so setting and clearing the manager, and all else the test
        // does, stay allowed. checkExit records the status and throws, and that throw is what
        // keeps exit from stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit kept from ending the test run");
            }
        });
        try {
            AppUtil.exitGameProcess(activity);
        } finally {
            // Cleared even when the call throws, so later tests run with no manager.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(4242));
        assertFalse(ShadowProcess.wasKilled(4343));
        assertEquals(List.of(0), exits);
    }
}
