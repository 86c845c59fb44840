/*
 * Static wrapper over Bugly's CrashReport: init starts reporting with the channel set on a
 * UserStrategy, and the other methods attach user data or a user id to reports, or post a script
 * error under its own category.
 */
package com.syverel.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    // Bugly 的 JS 异常类别
    private static final int CATEGORY_JS_ERROR = 5;

    public static void init(Context context, String channel, String appId, boolean isDebug) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        CrashReport.initCrashReport(context, appId, isDebug, strategy);
    }

    public static void putUserData(Context context, String key, String value) {
        CrashReport.putUserData(context, key, value);
    }

    public static void setUserId(String id) {
        CrashReport.setUserId(id);
    }

    public static void postJsError(String message, String stack) {
        CrashReport.postException(CATEGORY_JS_ERROR, "JsError", message, stack, null);
    }
}
