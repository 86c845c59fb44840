/*
 * Robolectric tests of ad slots created through SyverelSDKHelper by type name, slot id and code
 * id. Each test reads back the ad messages the script got, filters them by slot id and compares
 * the event sequence, with GameApp.idle letting queued work run between steps. Reward, full-screen
 * and splash slots are covered, including a show before load and empty or null code ids.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.syverel.sdk.SyverelSDKHelper;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = GameApp.start();
    }

    /** The ad events of one slot that reached the script, each with its fields after the event name. */
    private static List<String> events(String id) throws Exception {
        List<String> events = new ArrayList<>();
        for (JSONObject msg : GameApp.messages("ads")) {
            JSONObject data = msg.getJSONObject("data");
            if (id.equals(data.getString("type"))) {
                // Each event becomes its name plus code and complete when present: a complete
                // event with complete true gives "complete true", and an error with code -1234
                // gives "error -1234".
                events.add(data.getString("event") + (data.has("code") ? " " + data.getInt("code") : "")
                        + (data.has("complete") ? " " + data.getBoolean("complete") : ""));
            }
        }
        return events;
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndLoadsTheNext() throws Exception {
        SyverelSDKHelper.createAd("RewardVideo", "reward", "reward-code");
        SyverelSDKHelper.loadAd("reward");
        GameApp.idle();
        assertTrue(SyverelSDKHelper.isAdLoaded("reward"));

        SyverelSDKHelper.showAd("reward", 1, "double coins");
        GameApp.idle();
        // After close the reward slot loads again by itself, which gives the second loaded and
        // leaves isAdLoaded true.
        assertEquals(List.of("loaded", "show", "complete true", "verify", "close", "loaded"), events("reward"));
        // Index 3 among all ad messages is the verify event, because only this slot has sent
        // messages so far.
        assertTrue(GameApp.messages("ads").get(3).getJSONObject("data").getBoolean("verify"));
        assertTrue(SyverelSDKHelper.isAdLoaded("reward"));
    }

    @Test
    public void aSkippedRewardVideoIsNotComplete() throws Exception {
        // A static switch on the test's ad class makes the player skip; it is reset in finally so
        // other tests get full plays.
        LGMediationAdRewardVideoAd.playerSkips = true;
        try {
            SyverelSDKHelper.createAd("RewardVideo", "reward", "reward-code");
            SyverelSDKHelper.loadAd("reward");
            GameApp.idle();
            SyverelSDKHelper.showAd("reward", 1, "");
            // A skipped play still reports complete, as false, and sends no verify, yet the slot
            // reloads after close.
            assertEquals(List.of("loaded", "show", "complete false", "close", "loaded"), events("reward"));
        } finally {
            LGMediationAdRewardVideoAd.playerSkips = false;
        }
    }

    @Test
    public void showingAnAdThatIsNotLoadedGivesError() throws Exception {
        SyverelSDKHelper.createAd("RewardVideo", "reward", "reward-code");
        // Showing with no load first gives an error event coded -1234.
        SyverelSDKHelper.showAd("reward", 1, "");
        assertEquals("error -1234", events("reward").get(0));
    }

    @Test
    public void fullScreenVideoLoadsAndShows() throws Exception {
        SyverelSDKHelper.createAd("FullScreenVideo", "full", "full-code");
        SyverelSDKHelper.loadAd("full");
        GameApp.idle();
        assertTrue(SyverelSDKHelper.isAdLoaded("full"));
        SyverelSDKHelper.showAd("full", 2, "");
        assertEquals(List.of("loaded", "show", "complete true", "close"), events("full"));
        // Unlike the reward slot, the full-screen slot does not reload after close, so it reports
        // not loaded.
        assertFalse(SyverelSDKHelper.isAdLoaded("full"));
    }

    @Test
    public void anEmptyCodeIdGivesErrorAndLoadError() throws Exception {
        SyverelSDKHelper.createAd("FullScreenVideo", "full", "");
        SyverelSDKHelper.loadAd("full");
        List<String> events = events("full");
        // An empty code id fails twice, error then load_error, and nothing is loaded.
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("error "));
        assertTrue(events.get(1).startsWith("load_error "));
        assertFalse(SyverelSDKHelper.isAdLoaded("full"));
    }

    @Test
    public void splashAdShowsWithTheLogoUntilItTimesOut() throws Exception {
        FrameLayout frame = activity.getFrameLayout();
        SyverelSDKHelper.createAd("SplashVideo", "splash", "splash-code");
        SyverelSDKHelper.loadAd("splash");
        GameApp.idle();
        assertEquals(List.of("loaded"), events("splash"));

        SyverelSDKHelper.showAd("splash", 0, "");
        GameApp.idle();
        // Showing adds two views to the engine's frame layout.
        assertEquals(2, frame.getChildCount());

        // Advancing the main looper 5 seconds lets the splash time out, which removes both views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void splashAdWithAnEmptyCodeIdGivesLoadError() throws Exception {
        SyverelSDKHelper.createAd("SplashVideo", "splash", "");
        SyverelSDKHelper.loadAd("splash");
        assertTrue(events("splash").get(0).startsWith("load_error "));
        SyverelSDKHelper.showAd("splash", 0, "");
        assertEquals("error -1234", events("splash").get(1));

        // A null code id on a slot never loaded gives just the error; there is no load_error
        // because loadAd is not called.
        SyverelSDKHelper.createAd("SplashVideo", "unset", null);
        SyverelSDKHelper.showAd("unset", 0, "");
        assertEquals(List.of("error -1234"), events("unset"));
    }
}
