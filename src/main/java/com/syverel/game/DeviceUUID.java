/*
 * Returns one random UUID per install, made and saved to private preferences on the first call.
 * The method is synchronized, so two first calls cannot each create a different id.
 */
package com.syverel.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One random UUID per install.
 */
public class DeviceUUID {
    private static final String PREFS = "device_uuid";
    private static final String KEY = "uuid";

    public static synchronized String getUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
