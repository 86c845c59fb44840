/*
 * Thin static wrapper over the ThinkingData analytics SDK. init builds a config, picks DEBUG or
 * NORMAL mode, stores the shared SDK instance and turns on auto-tracking; every other method
 * forwards to that instance. init must run first, since the others use sInstance unchecked.
 * Methods that take a JSON string parse it first; invalid JSON prints a stack trace and sends
 * nothing.
 */
package com.syverel;

import android.content.Context;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Thinking {
    private static final String TAG = "Thinking";

    private static ThinkingAnalyticsSDK sInstance;
    public static void init(Context c, String appID, String url,boolean isDebug) {

        // Auto-tracks six event kinds: install, start, end, screen view, click and crash.
        List<ThinkingAnalyticsSDK.AutoTrackEventType> events = new ArrayList<>();
        events.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        events.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        events.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        events.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        events.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        events.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);

        TDConfig config = TDConfig.getInstance(c, appID, url);
        if (isDebug){
            config.setMode(TDConfig.ModeEnum.DEBUG);
        }else {
            config.setMode(TDConfig.ModeEnum.NORMAL);
        }
        // Each init call overwrites sInstance with the instance returned for this config.
        sInstance = ThinkingAnalyticsSDK.sharedInstance(config);
        sInstance.enableAutoTrack(events);
    }

    public static void userSetAccountId(String aid) {
        // Ties later events to this account id until logout is called.
        sInstance.login(aid);
    }

    public static void userSetOnce(String jsondata) {
        try {
            JSONObject json = new JSONObject(jsondata);
            // setOnce writes only properties the user does not already have, unlike userSet, which
            // overwrites them.
            sInstance.user_setOnce(json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void userSet(String jsondata) {
        try {
            JSONObject json = new JSONObject(jsondata);
            sInstance.user_set(json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void userAdd(String jsondata) {
        try {
            JSONObject json = new JSONObject(jsondata);
            // Adds numeric values to existing properties; for example {"coins":5} raises coins by
            // 5.
            sInstance.user_add(json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void logout() {
        sInstance.logout();
    }

    public static void sendEvent(String eventName, String jsondata){
        try {
            JSONObject json = new JSONObject(jsondata);
            sInstance.track(eventName, json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
