/*
 * Robolectric tests of analytics forwarding, checked through the log lines under the
 * ThinkingAnalytics and AppLog tags once GameApp.idle has run queued work. They cover sendEvent,
 * script log messages routed by callAndroid, user properties set through Thinking, and the device
 * and test ids.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syverel.sdk.SyverelSDKHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Before
    public void start() {
        GameApp.start();
    }

    /**
     * Idles first so that work posted to other threads has been logged before the read; only the
     * message texts are returned.
     */
    private static List<String> log(String tag) {
        GameApp.idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void sendEventReachesThinkingAndAppLogAndDropsBadJson() {
        SyverelSDKHelper.sendEvent("level_up", "{\"level\":3}");
        // Invalid JSON params drop the whole event, so neither tag ever sees the name broken.
        SyverelSDKHelper.sendEvent("broken", "{level");

        assertTrue(log("ThinkingAnalytics").contains("track level_up {\"level\":3}"));
        assertTrue(log("AppLog").contains("event level_up {\"level\":3}"));
        assertTrue(log("ThinkingAnalytics").stream().noneMatch(msg -> msg.contains("broken")));
        assertTrue(log("AppLog").stream().noneMatch(msg -> msg.contains("broken")));
    }

    @Test
    public void scriptLogMessagesReachAppLog() {
        // A script log message nests a type and its own data under data; register's success
        // becomes is_success in the AppLog event.
        SyverelSDKHelper.callAndroid("{\"action\":\"log\",\"data\":{\"type\":\"register\","
                + "\"data\":{\"method\":\"phone\",\"success\":true}}}");
        // A pay log becomes a purchase event with money as currency_amount, here 6.
        SyverelSDKHelper.callAndroid("{\"action\":\"log\",\"data\":{\"type\":\"pay\",\"data\":{\"type\":\"gem\","
                + "\"name\":\"pack\",\"id\":\"p1\",\"count\":2,\"channel\":\"wx\",\"currency\":\"CNY\","
                + "\"success\":true,\"money\":6}}}");
        SyverelSDKHelper.callAndroid("{\"action\":\"log\",\"data\":{\"type\":\"userId\",\"data\":{\"id\":\"u42\"}}}");
        SyverelSDKHelper.callAndroid("{\"action\":\"log\",\"data\":{\"type\":\"event\","
                + "\"data\":{\"name\":\"boss\",\"params\":{\"hp\":9}}}}");
        // userId without data sets no id, so exactly one user_unique_id line, for u42, is
        // expected.
        SyverelSDKHelper.callAndroid("{\"action\":\"log\",\"data\":{\"type\":\"userId\"}}");

        List<String> log = log("AppLog");
        assertTrue(log.contains("event register {\"method\":\"phone\",\"is_success\":true}"));
        assertTrue(log.stream().anyMatch(msg -> msg.startsWith("event purchase ") && msg.contains("\"currency_amount\":6")));
        assertTrue(log.contains("event boss {\"hp\":9}"));
        assertEquals(1, log.stream().filter(msg -> msg.startsWith("user_unique_id")).count());
        assertTrue(log.contains("user_unique_id u42"));
    }

    @Test
    public void accountAndUserPropertiesReachThinking() {
        Thinking.userSetAccountId("u42");
        Thinking.userSet("{\"vip\":1}");
        Thinking.userSetOnce("{\"first\":\"a\"}");
        Thinking.userAdd("{\"coins\":5}");
        Thinking.logout();

        List<String> log = log("ThinkingAnalytics");
        assertTrue(log.containsAll(List.of("login u42", "user_set {\"vip\":1}", "user_setOnce {\"first\":\"a\"}",
                "user_add {\"coins\":5}", "logout")));
    }

    @Test
    public void idsStayTheSameAndAbTestFallsBackToA() {
        // The device id starts with syv_dev, is the same on every call and is also the Bugly user
        // id.
        String did = SyverelSDKHelper.getDeviceId();
        assertTrue(did.startsWith("syv_dev"));
        assertEquals(did, SyverelSDKHelper.getDeviceId());
        assertEquals(did, CrashReport.getUserId());

        assertNotNull(SyverelSDKHelper.getTTDid());
        assertEquals(SyverelSDKHelper.getTTDid(), SyverelSDKHelper.getTTDid());
        assertNotNull(SyverelSDKHelper.getSsid());
        // With no value set for new_shop the config falls back to A.
        assertEquals("A", SyverelSDKHelper.getABTestConfig("new_shop"));
    }
}
