/*
 * Process helpers built on ActivityManager's running-process list. They find this process's name
 * and read a parent pid through a hidden platform method. They also end the game by finishing the
 * activity, killing processes named after the package and exiting the JVM.
 */
package com.syverel.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppUtil {
    public static String getCurrentProcessName(Context context) {
        Iterator<ActivityManager.RunningAppProcessInfo> runningProcesses = getRunningProcessIterator(context);
        // A null iterator means the system returned no processes, so the name is null.
        if(runningProcesses != null) {
            while (runningProcesses.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = runningProcesses.next();
                if(info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static int getPPid(int pid){
        // -1 is returned whenever the reflective lookup or call fails.
        int ppid = -1;
        try{
            // Process.getParentPid is hidden, so call it by reflection
            Method getPPidMethod = Process.class.getDeclaredMethod("getParentPid", int.class);
            ppid = (int)getPPidMethod.invoke(null, pid);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return ppid;
    }

    public static void exitGameProcess(Activity act){
        try {
            ArrayList<Integer> pids = new ArrayList<>();
            Iterator<ActivityManager.RunningAppProcessInfo> runningProcesses = getRunningProcessIterator(act);
            if(runningProcesses != null){
                String packName = act.getPackageName();
                while (runningProcesses.hasNext()){
                    ActivityManager.RunningAppProcessInfo info = runningProcesses.next();
                    // Only exact package-name matches are collected, so processes whose names add
                    // a suffix such as ":remote" are not killed here.
                    if(info.processName.equals(packName)){
                        pids.add(info.pid);
                    }
                }
            }
            if(!act.isFinishing()){
                act.finish();
            }
            for (Integer pid : pids) {
                if (pid != 0) {
                    Process.killProcess(pid);
                }
            }
            System.exit(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcessIterator(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // Empty lists are turned into null, so callers need only a null check.
        return runningProcesses != null && !runningProcesses.isEmpty()?runningProcesses.iterator():null;
    }
}
