/*
 * Static bridge between the JS game script and Android services. Script calls arrive through the
 * static methods, most of them hop to the UI thread via sActivity, and results flow back as JSON
 * strings through callScript into the ScriptRunner. The shared static state needs a set order:
 * SyverelApp first sets the runner, channel and application, initActivity then sets sActivity, and
 * the script starts via runJs only once the activity is set and the account SDK has reported init.
 * Ad, login and analytics callbacks are all turned into JSON for the script.
 */
package com.syverel.sdk;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.syverel.IOhayooInitCallback;
import com.syverel.Ohayoo;
import com.syverel.Thinking;
import com.syverel.ads.AdConfig;
import com.syverel.ads.TTAds;
import com.syverel.ads.listeners.AdsCallback;
import com.syverel.bugly.Bugly;
import com.syverel.game.DeviceUUID;
import com.syverel.game.SyverelGame;
import com.syverel.game.app.R;
import com.syverel.log.TTLog;

import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class SyverelSDKHelper implements IOhayooInitCallback {
    /**
     * Set by config; getDeviceId and the version getters read it, so they need config to have run.
     */
    public static Application sApplication;
    /**
     * Set by initActivity; nearly every UI-facing method dereferences it, so those calls need
     * initActivity to have run.
     */
    public static AppActivity sActivity;
    /**
     * Created eagerly at class load, so getInstance never returns null and the instance fields
     * below live on this one object.
     */
    private static SyverelSDKHelper sInstance = new SyverelSDKHelper();
    private static String TAG = SyverelSDKHelper.class.getSimpleName();
    /**
     * Holds the class name until setChannel replaces it; it becomes part of every id built by
     * getDeviceId.
     */
    private static String sChannel = SyverelSDKHelper.class.getSimpleName(); //渠道
    private static String sApkUpdateConfig = ""; //apk更新配置
    private static ScriptRunner scriptRunner;

    /**
     * Becomes true when the script calls sdkInit; until then anti-addiction JSON is held in
     * sAntiAddictionJson instead of being sent.
     */
    private static boolean isJsSDKInit = false;
    /**
     * Holds only the most recent undelivered message; a second onAntiAddiction call before sdkInit
     * overwrites the first.
     */
    private static String sAntiAddictionJson;
    /*
     * 是否需要发送前后台事件
     * */
    private static boolean isSendForeBackEvent = false;
    private static Vibrator mVibrator;
    private static boolean isOhayooInit = false;
    private static String sUid = "";
    /**
     * onJsException shows a dialog only while this is zero and then raises it to one, so at most
     * one error dialog appears per process.
     */
    private static int showErrorCount = 0;
    /**
     * Created in initActivity; showCopyJsError posts to it, so it needs initActivity first.
     */
    private SyverelHandler syverelHandler;
    /*
     * 是否已经启动游戏初始化代码，只能执行一次
     * */
    private static boolean isGameInit = false;
    private static final int REQUEST_SAVE_PHOTO = 0x2000;

    public static SyverelSDKHelper getInstance() {
        return sInstance;
    }

    public static void setChannel(String channel, String apkUpdateConfig) {
        sChannel = channel;

        Log.d(TAG, "game_channel: " + sChannel);
        sApkUpdateConfig = apkUpdateConfig;
    }

    public static void setScriptRunner(ScriptRunner runner) {
        scriptRunner = runner;
    }

    public static void setScriptRunnerEnable(boolean enable) {
        // Needs setScriptRunner to have been called first; with no runner set, this throws a
        // NullPointerException.
        scriptRunner.setEnable(enable);
    }

    /**
     * Runs the update check on the UI thread, using the update config string given to setChannel.
     */
    public static void checkUpdate() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                UpdateManager.getInstance().checkUpdate(sActivity, sApkUpdateConfig);

            }
        });
    }

    public static void initThinking(Application app, boolean isDebug) {
            Thinking.init(app,
                    app.getString(R.string.thinking_app_id),
                    app.getString(R.string.thinking_server_url), isDebug);

    }

    /**
     * Tags the crash report with the time and the three AppLog ids before posting it. Every error
     * is reported, but only the first one in the process opens the copy dialog, whose text joins
     * action, data and stack with a newline.
     */
    public static void onJsException(String action, String data, String stack) {

        Bugly.putUserData(sActivity, "time", new Date().toString());
        Bugly.putUserData(sActivity, "did", TTLog.getDeviceId());
        Bugly.putUserData(sActivity, "iid", TTLog.getInstallId());
        Bugly.putUserData(sActivity, "ssid", TTLog.getSsid());


        Bugly.postJsError(action + data, stack);

        if (showErrorCount == 0) {
            showErrorCount++;
            SyverelSDKHelper.showCopyJsError(action + data + "\n" + stack);

        }


    }

    /**
     * Called by the script once it can receive messages; it delivers a buffered anti-addiction
     * message once and clears it so it is not sent twice.
     */
    public static void sdkInit() {
        isJsSDKInit = true;
        if (sAntiAddictionJson != null) {
            callScript(sAntiAddictionJson);
            sAntiAddictionJson = null;
        }
    }

    public static String getTTDid() {
        return TTLog.getDeviceId();
    }

    public static String getSsid() {
        return TTLog.getSsid();
    }

    public static void initUMeng(Application app, boolean isDebug) {
    }

    /**
     * Needs sActivity; shake calls it lazily the first time it runs.
     */
    private void initVibrator() {
        mVibrator = (Vibrator) sActivity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static native void runJs();

    public static native void callJs(String action);

    public static void share(int platform, String msg) {
    }

    /**
     * Sends the JSON at once after sdkInit; otherwise it parks the JSON for sdkInit to deliver.
     */
    public static void onAntiAddiction(String json) {
        if (isJsSDKInit) {
            callScript(json);
        } else {
            sAntiAddictionJson = json;
        }
    }

    /**
     * Stores the activity for the static methods and creates the dialog handler. It then tries to
     * start the game, in case the account SDK finished init earlier.
     */
    public void initActivity(AppActivity activity) {
        sActivity = activity;

        SyverelGame.setActivity(activity);
        syverelHandler = new SyverelHandler(activity);

        tryInitGame();
    }

    /**
     * The isTTSDKInit flag makes a second call do nothing, whether it comes from SyverelApp or
     * from AppActivity after the permission answer. The real-name callback is set before init and
     * the account callback after it; init reports back through onOhayooInit on this object.
     */
    public void initTTSDK(Application app) {

        if (isTTSDKInit) {
            return;
        }
        isTTSDKInit = true;
        Ohayoo.setRealNameAuthCallback(new DefaultRealNameAuthCallback());
        Ohayoo.init(app, SyverelApp.isDebug, this);

        Ohayoo.setAccountCallback(new DefaultAccountCallback());
    }

    /**
     * Second half of the start gate: whichever of this and initActivity runs last actually starts
     * the game.
     */
    @Override
    public void onOhayooInit() {
        isOhayooInit = true;
        tryInitGame();
    }


    /**
     * Starts the script only when sActivity is set, the account SDK is ready and the game has not
     * yet started. Example: if SDK init finishes first, this returns at the sActivity check; a
     * later initActivity finds all three conditions met, sets isGameInit and queues runJs on the
     * GL thread; any call after that returns at the second check.
     */
    public void tryInitGame() {
        if (sActivity == null) {
            return;
        }

        if (!isOhayooInit || isGameInit) {

            return;
        }

        // Set before queuing, so later calls return early even before runJs has run.
        isGameInit = true;
        sActivity.runOnGLThread(() -> {
            runJs();
        });
    }

    /**
     * Wraps data as {action, data}; the ads and system helpers use it.
     */
    private static void callScript(String action, JSONObject data) {
        try {
            JSONObject event = new JSONObject();
            event.put("action", action);
            event.put("data", data);

            callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared down here but an instance field like syverelHandler; it lives on the singleton.
     */
    private boolean isTTSDKInit = false;

    private static void callScriptAds(JSONObject data) {
        callScript("ads", data);
    }

    private static void callScriptSystem(JSONObject data) {
        callScript("system", data);
    }


    /**
     * Reports the red packet result to the script as action show_red_packet, with event succeed or
     * failed.
     */
    public static void callScriptRedPacket(boolean success) {
        try {
            JSONObject event = new JSONObject();
            event.put("action", "show_red_packet");
            event.put("event", success ? "succeed" : "failed");

            callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every message in this class leaves through here; with no runner set, the message is logged
     * and dropped, not queued.
     */
    public static void callScript(String action) {
        if (scriptRunner == null) {
            Log.e(
                TAG,
                "You must implement interface ScriptRunner, and use SyverelSDKHelper.setScriptRunner() to set ScriptRunner"
            );
        } else {
            scriptRunner.run(action);
        }
    }

    /**
     * Entry point from the script; the JSON is parsed later on the UI thread, so the caller
     * returns before it is handled.
     */
    public static void callAndroid(String jsonStr) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                processCallAndroid(jsonStr);
            }
        });
    }

    /**
     * Only action "log" is handled; other actions and unknown log types have no effect. Example:
     * {"action":"log","data":{"type":"userId","data":{"id":"42"}}} ends in
     * TTLog.setUserUniqueID("42"). Any missing key or wrong type throws inside the try, and the
     * message is dropped with a printed trace.
     */
    private static void processCallAndroid(String jsonStr) {
        try {
            JSONObject event = new JSONObject(jsonStr);
            String event_name = event.getString("action");
            JSONObject event_data = event.getJSONObject("data");

            switch(event_name) {
                case "log": {
                    // optJSONObject yields null when the inner data is absent; the first getString
                    // on it then throws, and the catch swallows the error.
                    JSONObject log_data = event_data.optJSONObject("data");
                    switch (event_data.getString("type")) {
                        case "register":
                            String method = log_data.getString("method");
                            boolean success = log_data.getBoolean("success");
                            TTLog.setRegister(method, success);
                            break;
                        case "pay":
                            String type = log_data.getString("type");
                            String name = log_data.getString("name");
                            String id = log_data.getString("id");
                            int count = log_data.getInt("count");
                            String channel = log_data.getString("channel");
                            String currency = log_data.getString("currency");
                            boolean success_pay = log_data.getBoolean("success");
                            // The amount comes from key "money" and must be an integer.
                            int paymentMoney = log_data.getInt("money");
                            TTLog.setPurchase(type, name, id, count, channel, currency, success_pay, paymentMoney);
                            break;
                        case "userId":
                            String userId = log_data.getString("id");
                            TTLog.setUserUniqueID(userId);
                            break;
                        case "event":
                            String name_event = log_data.getString("name");
                            // params is null when absent, and is passed on as null.
                            JSONObject params = log_data.optJSONObject("params");
                            TTLog.onEventV3(name_event, params);
                            break;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the application and the ad orientation; SyverelApp calls it from onCreate, before any
     * ad is created.
     */
    public void config(Application app, int orientation) {
        sApplication = app;
        this.orientation = orientation;

    }

    /**
     * Every ad callback becomes an "ads" message whose "type" is the ad id, not the AdType. Each
     * adds an "event" of error, loaded, show, complete, close, verify or load_error, plus code and
     * message or a boolean where the callback has one.
     */
    public void initAds(AppActivity activity, Drawable logo) {
        TTAds.initAds(activity, activity.getFrameLayout(), logo, new AdsCallback() {
            @Override
            public void onError(TTAds.AdType adType, String id, int code, String msg) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", id);
                    data.put("event", "error");

                    data.put("code", code);
                    data.put("message", msg);

                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaded(TTAds.AdType adType, String id) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", id);
                    data.put("event", "loaded");
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShow(TTAds.AdType adType, String id) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", id);
                    data.put("event", "show");
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(TTAds.AdType adType, String id, boolean complete) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", id);
                    data.put("event", "complete");
                    data.put("complete", complete);

                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClose(TTAds.AdType adType, String id) {

                try {
                    JSONObject data = new JSONObject();
                    data.put("type", id);
                    data.put("event", "close");
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardVerify(TTAds.AdType adType, String id, boolean rewardVerify) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", id);
                    data.put("event", "verify");
                    data.put("verify", rewardVerify);
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadError(
                TTAds.AdType adType, String id, int code, String msg
            ) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", id);
                    data.put("event", "load_error");
                    data.put("code", code);
                    data.put("message", msg);
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * adType must match an AdType constant name exactly; otherwise valueOf throws and the ad is
     * not created, leaving only a printed trace. The request JSON always names "reward" with count
     * 1, uses getDeviceId as the user id and takes the orientation from config.
     */
    public static void createAd(String adType, String id, String positionId) {
        JSONObject ad = new JSONObject();
        try {
            ad.put("codeId", positionId);
            ad.put("name", "reward");
            ad.put("count", 1);
            ad.put("userId", SyverelSDKHelper.getInstance().getDeviceId());
            ad.put("orientation", SyverelSDKHelper.getInstance().orientation);
            AdConfig config = new AdConfig(TTAds.AdType.valueOf(adType), id, ad.toString());
            TTAds.createAd(config);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is missing, which leaves the
     * result false.
     */
    public static boolean isInstalledChannelShop() {
        boolean installedChannel = false;
        try {
            installedChannel =
                sActivity.getPackageManager().getPackageInfo("com.taptap", 0) != null;
            return installedChannel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installedChannel;
    }

    public static void goToReview(String url) {
        openURL(url);
    }

    public static void openURL(String url) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SyverelGame.openUrl(url);

            }
        });
    }

    public static void postJsError(String action, String data) {
        Bugly.postJsError(action, data);
    }

    public static String getChannel() {
        return sChannel;
    }

    /**
     * Walks every installed package and compares names exactly; an empty or null list yields
     * false.
     */
    public static boolean isInstallWX() {
        List<PackageInfo> pInfo = sActivity.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        return (
            Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()
        );
    }

    public static void joinQQGroup(String key) {
        SyverelGame.joinQQGroup(key);
    }

    /**
     * Milliseconds since boot, including deep sleep, widened to float.
     */
    public static float getBootTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * The argument is a level given as text: "1" gives 30 ms, "2" gives 500 ms, "3" gives 1000 ms
     * and anything else gives 200 ms. Non-numeric text makes parseInt throw NumberFormatException
     * to the caller.
     */
    public static void shake(String duration) {
        int time = Integer.parseInt(duration);
        switch (time) {
            case 1:
                time = 30;
                break;
            case 2:
                time = 500;
                break;
            case 3:
                time = 1000;
                break;
            default:
                time = 200;
                break;
        }
        if (mVibrator == null) {
            SyverelSDKHelper.getInstance().initVibrator();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, the one-shot effect uses amplitude 100 on the 1 to 255 scale;
            // older devices get the plain duration call.
            VibrationEffect vibrationEffect =
                VibrationEffect.createOneShot(time, 100);
            mVibrator.vibrate(vibrationEffect);
        } else {
            mVibrator.vibrate(time); //时间单位：ms
        }
    }

    public static void copyToClipboard(String text) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb =
                    (ClipboardManager)sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", text));
                Toast.makeText(sActivity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The result is not returned but sent to the script as action get_clip_text. An empty
     * clipboard sends nothing, and an item without text throws inside the try and is dropped.
     */
    public static void getSysClipboardText() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb =
                    (ClipboardManager)sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = cmb.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    try {
                        String text =
                            clip.getItemAt(0).getText().toString();
                        JSONObject event = new JSONObject();
                        event.put("action", "get_clip_text");
                        event.put("event", "succeed");
                        event.put("text", text);
                        callScript(event.toString());
                        Log.d(TAG, "getSysClipboardText: " + text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Until the script calls this, enterForeground and enterBackground return without sending
     * anything.
     */
    public static void enableSendForeBackEvent() {
        isSendForeBackEvent = true;
    }

    public static void enterForeground() {
        if (!isSendForeBackEvent) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("action", "foreground");
            SyverelSDKHelper.callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enterBackground() {
        if (!isSendForeBackEvent) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("action", "background");
            SyverelSDKHelper.callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTip(String msg) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a what=1 message carrying the dialog texts to the handler, so the dialog is built on
     * the handler's thread. The body puts the uid from setUid first, then the error text.
     */
    public static void showCopyJsError(String msg) {
        Message message = new Message();
        message.what = 1;
        message.obj = new SyverelHandler.DialogMessage(
            "出错啦",
            "请把以下信息复制并发送给客服人员" + "\n" + "uid:" + sUid + "\n" + msg,
            "复制",
            "关闭"
        );
        getInstance().syverelHandler.sendMessage(message);
    }

    public static void setUid(String uid) {
        sUid = uid;
    }

    public static void hideSplash() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                sActivity.hideSplash();

            }
        });
    }

    public static long getVersionCode() {
        return SyverelGame.getAppVersionCode(sApplication);
    }

    public static String getVersionName() {
        return SyverelGame.getAppVersionName(sApplication, "1.0.0");
    }

    /**
     * Builds prefix + channel + device UUID; for example, prefix "g_", channel "c1" and UUID "u9"
     * give "g_c1u9", so a different channel from setChannel changes the id. Each call also sets
     * the result as the crash-report user id, and it needs both sActivity and sApplication.
     */
    public static String getDeviceId() {
        String prefix = sActivity.getResources().getString(R.string.device_id_prefix);
        String did = prefix + SyverelSDKHelper.getChannel() + DeviceUUID.getUUID(sApplication);
        Log.d("设备id", did);
        Bugly.setUserId(did);
        return did;
    }

    /**
     * Sends the same event to both analytics backends; a JSON parse failure inside TTLog drops
     * only the AppLog copy.
     */
    public static void sendEvent(String name, String json) {
        Thinking.sendEvent(name, json);
        TTLog.sendEvent(name, json);
    }

    /**
     * Returns "A" when the key has no config, because TTLog guarantees a non-null value.
     */
    public static String getABTestConfig(String key) {
        Log.d("getABTestConfig", "key: " + key + ", value: " + TTLog.getABTestConfig(key));
        return TTLog.getABTestConfig(key);
    }

    public static boolean isAdLoaded(String id) {
        Log.d("isAdLoaded", "isAdLoaded: " + id);
        return TTAds.isAdLoaded(id);
    }

    public static void loadAd(String id) {
        TTAds.loadAd(id);
    }

    /**
     * The ad is shown on the UI thread, so this returns before it appears; the outcome arrives
     * through the callbacks set in initAds.
     */
    public static void showAd(String id, int scene, String description) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.showAd(id, scene, description);
            }
        });
    }

    public static void loginUser() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.login(sActivity);
            }
        });
    }

    /**
     * Runs the same login flow as loginUser.
     */
    public static void switchAccount() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.login(sActivity);
            }
        });
    }

    public static void visitorBindAccount() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.visitorBindAccount(sActivity);
            }
        });
    }

    public static boolean isVisitor() {
        return Ohayoo.isVisitor();
    }

    public static void checkRealNameAuth() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.checkDeviceRealName();
            }
        });
    }

    public static void realNameAuth() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.realNameAuth(sActivity);
            }
        });
    }

    private int orientation;

    /**
     * Implemented by the host (JsRunner, set in SyverelApp); run receives each JSON message bound
     * for the script.
     */
    public interface ScriptRunner {
        void run(String action);

        public void setEnable(boolean isEnableJs);
    }

}
