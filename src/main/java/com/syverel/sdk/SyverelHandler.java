/*
 * Lets code on any thread show an alert dialog. The sender posts a Message with what 1 and a
 * DialogMessage as obj, and this Handler, bound to the main looper, builds the dialog on the UI
 * thread from the title, text and two button labels it carries.
 */
package com.syverel.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows dialogs on the main thread for messages sent from any thread.
 */
public class SyverelHandler extends Handler {
    private final Activity activity;

    public SyverelHandler(Activity activity) {
        // The main looper, not the current thread's, so messages sent from worker threads are
        // handled where views may be built.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other what values are ignored; for what 1, obj has to be a DialogMessage or the cast
        // throws.
        if (msg.what == 1) {
            DialogMessage dm = (DialogMessage) msg.obj;
            // 复制按钮把信息放进剪贴板，关闭按钮只关掉对话框
            new AlertDialog.Builder(activity)
                    .setTitle(dm.title)
                    .setMessage(dm.message)
                    .setPositiveButton(dm.positive, (dialog, which) -> {
                        ClipboardManager cmb =
                                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("text", dm.message));
                    })
                    .setNegativeButton(dm.negative, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    public static class DialogMessage {
        final String title;
        final String message;
        final String positive;
        final String negative;

        public DialogMessage(String title, String message, String positive, String negative) {
            this.title = title;
            this.message = message;
            this.positive = positive;
            this.negative = negative;
        }
    }
}
