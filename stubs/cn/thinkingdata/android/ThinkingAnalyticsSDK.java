/* Stand-in for the ThinkingData analytics SDK (can't be had here): logs each event, user property
 * and account change with its JSON. */
package cn.thinkingdata.android;

import android.util.Log;

import java.util.List;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";

    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH }

    private final TDConfig config;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        Log.i(TAG, "init " + config.appId + " " + config.serverUrl + " " + config.mode);
        return new ThinkingAnalyticsSDK(config);
    }

    public void enableAutoTrack(List<AutoTrackEventType> events) {
        Log.i(TAG, "auto track " + events);
    }

    public void login(String accountId) {
        Log.i(TAG, "login " + accountId);
    }

    public void logout() {
        Log.i(TAG, "logout");
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set " + properties);
    }

    public void user_setOnce(JSONObject properties) {
        Log.i(TAG, "user_setOnce " + properties);
    }

    public void user_add(JSONObject properties) {
        Log.i(TAG, "user_add " + properties);
    }

    /**
     * Only logs the event. Nothing is queued or uploaded, unlike the real SDK, which sends tracked
     * events to its server.
     */
    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " " + properties);
    }
}
