/*
 * Robolectric tests of the account flow as the script sees it. Each test starts the app through
 * GameApp and reads back the JSON messages it recorded, by action. They cover login and account
 * switch, binding a visitor to an account, and real-name checks before and after authentication.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syverel.sdk.SyverelSDKHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void start() {
        GameApp.start();
    }

    @Test
    public void loginAndSwitchGiveTheUserToTheScript() throws Exception {
        // Both calls report under login_user, so the two messages are compared: the switch has to
        // hand back the same user data as the login.
        SyverelSDKHelper.loginUser();
        SyverelSDKHelper.switchAccount();

        List<JSONObject> logins = GameApp.messages("login_user");
        assertEquals(2, logins.size());
        JSONObject user = logins.get(0).getJSONObject("data");
        assertEquals("succeed", logins.get(0).getString("event"));
        assertFalse(user.getString("openId").isEmpty());
        assertTrue(user.has("nickName") && user.has("head") && user.has("adult"));
        assertEquals(user.toString(), logins.get(1).getJSONObject("data").toString());
        // Ties isVisitor to the reported loginType, whichever way the login went.
        assertEquals("visitor".equals(user.getString("loginType")), SyverelSDKHelper.isVisitor());
    }

    @Test
    public void bindingTurnsTheVisitorIntoAnAccountAndFailsWithNoVisitor() throws Exception {
        SyverelSDKHelper.loginUser();
        assertTrue(SyverelSDKHelper.isVisitor());
        String openId = GameApp.messages("login_user").get(0).getJSONObject("data").getString("openId");

        // The first bind succeeds and keeps the openId; the second finds no visitor left and has
        // to fail with a nonzero errCode and a message. With the login that makes three login_user
        // messages.
        SyverelSDKHelper.visitorBindAccount();
        assertFalse(SyverelSDKHelper.isVisitor());
        SyverelSDKHelper.visitorBindAccount();

        List<JSONObject> results = GameApp.messages("login_user");
        assertEquals(3, results.size());
        assertEquals("succeed", results.get(1).getString("event"));
        assertEquals(openId, results.get(1).getJSONObject("data").getString("openId"));
        assertEquals("failed", results.get(2).getString("event"));
        assertTrue(results.get(2).getInt("errCode") != 0);
        assertFalse(results.get(2).getString("errMsg").isEmpty());
    }

    @Test
    public void realNameAuthVerifiesTheDevice() throws Exception {
        // Check, auth, check: the first check sees no verified device, auth succeeds as an adult,
        // and the second check sees it valid; only the checks count toward check_real_name, giving
        // two.
        SyverelSDKHelper.checkRealNameAuth();
        SyverelSDKHelper.realNameAuth();
        SyverelSDKHelper.checkRealNameAuth();

        List<JSONObject> checks = GameApp.messages("check_real_name");
        assertEquals(2, checks.size());
        assertFalse(checks.get(0).getJSONObject("data").getBoolean("valid"));
        assertTrue(checks.get(1).getJSONObject("data").getBoolean("valid"));
        JSONObject auth = GameApp.messages("real_name_auth").get(0);
        assertEquals("succeed", auth.getString("event"));
        assertTrue(auth.getJSONObject("data").getBoolean("valid"));
        assertTrue(auth.getJSONObject("data").getBoolean("adult"));
    }
}
