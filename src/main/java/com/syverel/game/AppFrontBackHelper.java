/*
 * Counts started activities across the whole app to tell when it enters the foreground or the
 * background. register installs lifecycle callbacks on the Application, and the counter they share
 * decides when the listener fires.
 */
package com.syverel.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前后台切换监听：第一个 activity 启动时到前台，最后一个停止时到后台
 */
public class AppFrontBackHelper {
    private int activityCount = 0;

    public void register(Application application, OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment tests the old count, so only the start that takes it from 0 to 1
                // fires onFront; a second activity starting, 1 to 2, stays silent.
                if (activityCount++ == 0) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement tests the new count: a stop at count 1 gives 0 and fires onBack,
                // while a switch whose new activity starts before the old one stops keeps it above
                // zero.
                if (--activityCount == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
