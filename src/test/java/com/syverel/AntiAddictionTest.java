/*
 * Tests that an anti-addiction trigger raised before the script's sdkInit is held and then
 * delivered once, however often sdkInit runs, and that later triggers go straight through.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syverel.sdk.SyverelSDKHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {

    @Test
    public void aTriggerIsHeldUntilSdkInitThenDeliveredAtOnce() throws Exception {
        GameApp.start();
        // a visitor without real name logs in: anti-addiction triggers before the script's sdkInit
        SyverelSDKHelper.loginUser();
        assertEquals(0, GameApp.messages("anti_addiction").size());

        SyverelSDKHelper.sdkInit();
        // The second sdkInit must not deliver the held trigger again, so the count stays at 1.
        SyverelSDKHelper.sdkInit();
        assertEquals(1, GameApp.messages("anti_addiction").size());
        JSONObject held = GameApp.messages("anti_addiction").get(0);
        assertTrue(held.getInt("errCode") != 0);
        assertTrue(held.getBoolean("exit"));

        SyverelSDKHelper.loginUser();
        assertEquals(2, GameApp.messages("anti_addiction").size());
    }
}
