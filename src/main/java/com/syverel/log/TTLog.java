/*
 * Static facade over the AppLog analytics library and its game report helper. Registration and
 * purchase results, the user id, the device, session and install ids, custom events and A/B config
 * all pass straight through, so callers such as SyverelSDKHelper never call the library directly.
 */
package com.syverel.log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;

import org.json.JSONObject;

public class TTLog {

    public static void setRegister(String method, boolean success) {

         GameReportHelper.onEventRegister(method, success);
    }

    public static void setPurchase(
            String type, String name, String id, int count, String channel, String currency, boolean success, int paymentMoney) {

        GameReportHelper.onEventPurchase(type, name, id, count, channel, currency, success, paymentMoney);
    }

    public static void setUserUniqueID(String id) {
        AppLog.setUserUniqueID(id);
    }

    public static void setAppLogInfo(String userUniqueID, String header) {
        AppLog.setUserUniqueID(userUniqueID);

    }

    public static String getDeviceId() {
        return AppLog.getDid();
    }

    public static String getSsid() {
        return AppLog.getSsid();
    }

    public static String getInstallId() {
        return AppLog.getIid();
    }

    public static void onEventV3(String name, JSONObject data) {
        AppLog.onEventV3(name, data);

    }

    /**
     * Parses the JSON text first; malformed JSON throws inside the try, so the stack trace is
     * printed and the event is not sent.
     */
    public static void sendEvent(String name, String json) {
        try {
            JSONObject params = new JSONObject(json);
            AppLog.onEventV3(name, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to variant "A" twice: as the library default for an unknown key, and again if the
     * library still returns null, so callers never receive null.
     */
    public static String getABTestConfig(String key) {
        String ret = AppLog.getAbConfig(key, "A");
        if (ret != null) {
            return ret;
        } else {
            return "A";
        }
    }
}
