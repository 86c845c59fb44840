/* Stand-in for AppLog's game events (can't be had here): each becomes an AppLog event. */
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        try {
            AppLog.onEventV3("register", new JSONObject()
                    .put("method", method).put("is_success", success));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onEventPurchase(String type, String name, String id, int count, String channel,
                                       String currency, boolean success, int amount) {
        try {
            AppLog.onEventV3("purchase", new JSONObject()
                    .put("content_type", type).put("content_name", name).put("content_id", id)
                    .put("content_num", count).put("payment_channel", channel).put("currency", currency)
                    .put("is_success", success).put("currency_amount", amount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
