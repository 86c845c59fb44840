/*
 * Robolectric tests of device services reached through SyverelSDKHelper: JS error reporting,
 * clipboard, vibration, links, installed-app checks, app facts, foreground and background events,
 * and splash, tip and script controls. It launches through GameApp.launch and keeps the
 * ActivityController so it can drive the activity's lifecycle. Results are read from Robolectric
 * shadows, the log and the messages the script got.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Vibrator;

import com.syverel.log.TTLog;
import com.syverel.sdk.SyverelSDKHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        controller = GameApp.launch();
        activity = controller.get();
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Counts CrashReport log lines containing Cocos Crash Happen; each posted JS error adds one.
     */
    private static long buglyJsErrors() {
        return ShadowLog.getLogsForTag("CrashReport").stream()
                .filter(item -> item.msg.contains("Cocos Crash Happen")).count();
    }

    @Test
    public void jsErrorsGoToBuglyAndTheFirstShowsTheCopyDialog() throws Exception {
        // Sets the uid that the error dialog text has to include.
        SyverelSDKHelper.setUid("u7");
        SyverelSDKHelper.onJsException("TypeError", ": x is undefined", "at main.js:3");
        GameApp.idle();
        // A JS error tags Bugly user data with the device id under did and with a time entry.
        assertEquals(TTLog.getDeviceId(), CrashReport.getUserData(activity, "did"));
        assertNotNull(CrashReport.getUserData(activity, "time"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        // The text joins name and message directly and puts the stack on the next line: TypeError
        // with ": x is undefined" and "at main.js:3" gives "TypeError: x is undefined\nat
        // main.js:3".
        assertTrue(text.contains("uid:u7") && text.contains("TypeError: x is undefined\nat main.js:3"));
        // The positive button copies the dialog's full text to the clipboard.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameApp.idle();
        assertEquals(text, clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // Later errors, by onJsException or postJsError, are still posted but open no second
        // dialog, so exactly one alert has been shown.
        SyverelSDKHelper.onJsException("RangeError", "", "at b.js:1");
        SyverelSDKHelper.postJsError("ReferenceError", "at c.js:2");
        GameApp.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
        // Bugly takes each posted JS error (its category for Cocos JS) on its own thread
        for (int i = 0; i < 200 && buglyJsErrors() < 3; i++) {
            // Waits at most 200 × 50 ms, 10 s, before the final count is checked.
            Thread.sleep(50);
        }
        assertEquals(3, buglyJsErrors());
    }

    @Test
    public void clipboardIsSetWithAToastAndReadBackToTheScript() throws Exception {
        // Before anything is copied, reading the clipboard sends the script nothing.
        SyverelSDKHelper.getSysClipboardText();
        assertEquals(0, GameApp.messages("get_clip_text").size());

        SyverelSDKHelper.copyToClipboard("invite-123");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        SyverelSDKHelper.getSysClipboardText();
        assertEquals("invite-123", GameApp.messages("get_clip_text").get(0).getString("text"));
    }

    @Test
    public void shakeLevelsVibrateForTheirDurations() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Levels 1, 2 and 3 vibrate for 30, 500 and 1000 ms; level 7, outside them, gets 200 ms.
        long[] expected = {30, 500, 1000, 200};
        String[] levels = {"1", "2", "3", "7"};
        for (int i = 0; i < levels.length; i++) {
            SyverelSDKHelper.shake(levels[i]);
            assertEquals(expected[i], shadowOf(vibrator).getMilliseconds());
        }
    }

    @Test
    public void linksOpenTheUrlAndQq() {
        SyverelSDKHelper.openURL("https://example.com/news");
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("https://example.com/news", news.getDataString());
        // goToReview opens its market URI as given, as openURL does.
        SyverelSDKHelper.goToReview("market://details?id=com.syverel.game.app");
        assertEquals("market://details?id=com.syverel.game.app", shadowOf(activity).getNextStartedActivity().getDataString());

        SyverelSDKHelper.joinQQGroup("k3y");
        Intent qq = shadowOf(activity).getNextStartedActivity();
        // The QQ intent uses the mqqopensdkapi scheme and ends with the group key, as built by
        // SyverelGame.joinQQGroup.
        assertTrue(qq.getDataString().startsWith("mqqopensdkapi://") && qq.getDataString().endsWith("k3y"));
    }

    @Test
    public void installedAppsAreDetected() {
        // Both checks are false on a clean device and turn true once the two package names are
        // installed in the shadow package manager.
        assertFalse(SyverelSDKHelper.isInstallWX());
        assertFalse(SyverelSDKHelper.isInstalledChannelShop());
        for (String name : new String[]{"com.tencent.mm", "com.taptap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        assertTrue(SyverelSDKHelper.isInstallWX());
        assertTrue(SyverelSDKHelper.isInstalledChannelShop());
    }

    @Test
    public void appFactsComeFromTheManifestAndResources() {
        // Expected values come from the test build's manifest and resources: version 3, name
        // 1.3.0, channel dev.
        assertEquals(3, SyverelSDKHelper.getVersionCode());
        assertEquals("1.3.0", SyverelSDKHelper.getVersionName());
        assertEquals("dev", SyverelSDKHelper.getChannel());
        assertTrue(SyverelSDKHelper.getBootTime() >= 0);
        assertTrue(SyverelSDKHelper.isMainThread());
    }

    @Test
    public void backgroundAndForegroundReachTheScriptOnlyOnceEnabled() throws Exception {
        // A full stop and restart before enableSendForeBackEvent sends neither background nor
        // foreground.
        controller.pause().stop().restart().resume();
        assertEquals(0, GameApp.messages("background").size() + GameApp.messages("foreground").size());

        SyverelSDKHelper.enableSendForeBackEvent();
        controller.pause().stop();
        // Once enabled, stopping the only activity sends one background, and restarting it sends
        // one foreground.
        assertEquals(1, GameApp.messages("background").size());
        controller.restart().resume();
        assertEquals(1, GameApp.messages("foreground").size());
    }

    @Test
    public void screenAndScriptControls() throws Exception {
        SyverelSDKHelper.showTip("体力已满");
        assertEquals("体力已满", ShadowToast.getTextOfLatestToast());

        // The splash dialog from onCreate is still the latest dialog and stays showing until
        // hideSplash dismisses it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SyverelSDKHelper.hideSplash();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SyverelSDKHelper.callScriptRedPacket(true);
        // With the script runner disabled the middle call sends nothing, so only the first and
        // third reach the script, succeed then failed.
        SyverelSDKHelper.setScriptRunnerEnable(false);
        SyverelSDKHelper.callScriptRedPacket(false);
        SyverelSDKHelper.setScriptRunnerEnable(true);
        SyverelSDKHelper.callScriptRedPacket(false);
        assertEquals(2, GameApp.messages("show_red_packet").size());
        assertEquals("succeed", GameApp.messages("show_red_packet").get(0).getString("event"));
        assertEquals("failed", GameApp.messages("show_red_packet").get(1).getString("event"));
    }
}
