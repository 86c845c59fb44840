/* Stand-in for the AppLog analytics SDK (can't be had here): logs each event and user id with its
 * JSON; its ids are made once per install. There is no A/B server, so getAbConfig gives the
 * default. The game SDK (LGSDKCore) starts it. */
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";
    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        sPrefs = context.getSharedPreferences("applog_stub", Context.MODE_PRIVATE);
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "user_unique_id " + id);
    }

    public static void onEventV3(String name, JSONObject params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }

    public static String getDid() {
        return id("did");
    }

    public static String getIid() {
        return id("iid");
    }

    public static String getSsid() {
        return id("ssid");
    }

    private static synchronized String id(String key) {
        if (sPrefs == null) {
            return null;
        }
        String id = sPrefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sPrefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
