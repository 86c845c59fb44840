/*
 * Turns the IRealNameAuth callbacks into JSON messages for the game script. Auth and check results
 * go through two shared builders that differ only in the action, real_name_auth or
 * check_real_name, and are sent with SyverelSDKHelper.callScript; anti-addiction goes to
 * SyverelSDKHelper.onAntiAddiction instead. A JSON error is printed and that message dropped.
 */
package com.syverel.sdk;

import com.syverel.IRealNameAuth;

import org.json.JSONObject;

public class DefaultRealNameAuthCallback implements IRealNameAuth {

    /**
     * Held by SyverelSDKHelper until the script has called sdkInit.
     */
    @Override
    public void onAntiAddiction(int errCode, boolean exit) {
        // A flat message with no event field: errCode 1 and exit true give action anti_addiction,
        // errCode 1 and exit true.
        try {
            JSONObject event = new JSONObject();
            event.put("action", "anti_addiction");
            event.put("errCode", errCode);
            event.put("exit", exit);
            SyverelSDKHelper.onAntiAddiction(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAuthSucceed(boolean valid, boolean adult) {
        succeed("real_name_auth", valid, adult);
    }

    @Override
    public void onAuthFailed(int code, String message) {
        failed("real_name_auth", code, message);
    }

    @Override
    public void onCheckAuthSucceed(boolean valid, boolean adult) {
        succeed("check_real_name", valid, adult);
    }

    @Override
    public void onCheckAuthFailed(int code, String message) {
        failed("check_real_name", code, message);
    }

    /**
     * The flags go under data: valid true and adult false give event succeed and data {valid:
     * true, adult: false}.
     */
    private static void succeed(String action, boolean valid, boolean adult) {
        try {
            JSONObject data = new JSONObject();
            JSONObject event = new JSONObject();
            data.put("valid", valid);
            data.put("adult", adult);

            event.put("action", action);
            event.put("event", "succeed");
            event.put("data", data);
            SyverelSDKHelper.callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures carry errCode and errMsg at the top level with no data object; a null message
     * leaves errMsg out, because JSONObject.put removes a key whose value is null.
     */
    private static void failed(String action, int code, String message) {
        try {
            JSONObject event = new JSONObject();
            event.put("action", action);
            event.put("event", "failed");
            event.put("errCode", code);
            event.put("errMsg", message);
            SyverelSDKHelper.callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
