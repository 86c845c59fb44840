/*
 * Turns login results from the account SDK into JSON messages for the game script, sent through
 * SyverelSDKHelper.callScript. Both outcomes carry action "login_user"; a success adds the user's
 * openId, login type, adult flag, head and nickname under "data", and a failure adds errCode and
 * errMsg.
 */
package com.syverel.sdk;

import com.syverel.IAccountCallback;
import com.syverel.LoginUser;

import org.json.JSONObject;

public class DefaultAccountCallback implements IAccountCallback {


    @Override
    public void onSuccess(String type, LoginUser loginUser) {
        // A JSON error while building the message is printed, and the script then receives nothing
        // for this login.
        try {
            JSONObject data = new JSONObject();
            JSONObject event = new JSONObject();
            data.put("openId", loginUser.openId);
            data.put("loginType", loginUser.loginType);
            data.put("adult", loginUser.adult);
            data.put("head", loginUser.head);
            data.put("nickName", loginUser.nickName);

            event.put("action", "login_user");
            event.put("event", "succeed");
            event.put("data", data);
            SyverelSDKHelper.callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String type, int code, String message) {
        try {
            JSONObject event = new JSONObject();

            event.put("action", "login_user");
            event.put("event", "failed");
            event.put("errCode", code);
            event.put("errMsg", message);

            SyverelSDKHelper.callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
