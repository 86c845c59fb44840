/* Stand-in for the Ohayoo game SDK (can't be had here): init starts AppLog and reports success on the main looper. */
package com.ss.union.game.sdk.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

public class LGSDKCore {
    public static void init(Application application, LGSdkInitCallback callback) {
        AppLog.init(application);
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitSuccess(
                String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager())),
                application.getPackageName(), "stub", "stub"));
    }
}
