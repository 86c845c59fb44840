package com.syverel.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Debug toasts of the ad flow; shown only while Debug is set.
 */
public class TToast {
    /**
     * Static and shared by every caller; set it before the ad flow runs to see the toasts.
     */
    public static boolean Debug = false;

    /**
     * Does nothing unless Debug is true, so calls can stay in release paths.
     */
    public static void show(Context context, String msg) {
        if (Debug) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
