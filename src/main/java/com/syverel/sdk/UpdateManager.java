/*
 * Reads a remote JSON version file on a background thread and, when its versionCode is above the
 * installed one, shows an update dialog on the UI thread whose confirm button opens the download
 * URL. The single shared instance holds no state, and every error, network or JSON, is only
 * logged.
 */
package com.syverel.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.syverel.game.SyverelGame;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * apk更新检查：config 是版本文件的地址，文件内容为 {"versionCode": 2, "url": "下载地址"}
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";
    private static final UpdateManager sInstance = new UpdateManager();

    public static UpdateManager getInstance() {
        return sInstance;
    }

    public void checkUpdate(Activity activity, String config) {
        // A null or empty config logs a warning and starts no thread.
        if (config == null || config.isEmpty()) {
            Log.w(TAG, "no update config");
            return;
        }
        new Thread(() -> {
            try {
                JSONObject version = new JSONObject(read(config));
                long code = version.getLong("versionCode");
                String url = version.getString("url");
                // An equal code counts as up to date: remote 3 against installed 3 returns
                // quietly, and only 4 or more shows the dialog.
                if (code <= SyverelGame.getAppVersionCode(activity)) {
                    Log.d(TAG, "up to date: " + code);
                    return;
                }
                // Dialogs have to be built on the UI thread, so this is posted from the worker;
                // url is captured for the button.
                activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                        .setTitle("发现新版本")
                        .setMessage("请更新到最新版本")
                        .setPositiveButton("更新", (dialog, which) -> SyverelGame.openUrl(url))
                        .setNegativeButton("取消", null)
                        .show());
            } catch (Exception e) {
                Log.e(TAG, "check update failed: " + config, e);
            }
        }).start();
    }

    /**
     * Blocking GET with 5 s connect and read timeouts; it reads 4 KB chunks into memory, decodes
     * the whole body as UTF-8 and disconnects even when reading throws.
     */
    private static String read(String address) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
