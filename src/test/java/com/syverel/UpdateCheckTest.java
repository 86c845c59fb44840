/*
 * Runs SyverelSDKHelper.checkUpdate against a loopback HttpServer on the port of the app's
 * update_config URL. The server starts before each test and stops after it. It answers a request
 * path from the stubs/update folder, except /current.json, which it builds with the app's own
 * versionCode. checkUpdate polls for a dialog or an UpdateManager log line, then returns the
 * dialog, or null if none appeared.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.syverel.game.app.R;
import com.syverel.sdk.SyverelSDKHelper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The update server is a plain static one on loopback, serving stubs/update as the README's does. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private AppActivity activity;
    private HttpServer server;

    @Before
    public void start() throws Exception {
        activity = GameApp.start();
        // The URL must name its port: getPort gives -1 without one, and the socket address below
        // then throws.
        URL config = new URL(activity.getString(R.string.update_config));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", config.getPort()), 0);
        server.createContext("/", exchange -> {
            // The request path is joined onto stubs/update, so /version.json reads
            // stubs/update/version.json relative to the working directory.
            Path file = Path.of("stubs/update", exchange.getRequestURI().getPath());
            // An equal versionCode means there is no newer version, so this answer must show no
            // dialog.
            byte[] body = exchange.getRequestURI().getPath().equals("/current.json")
                    ? ("{\"versionCode\":" + SyverelSDKHelper.getVersionCode() + ",\"url\":\"http://127.0.0.1/a.apk\"}")
                            .getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Runs the check and waits for its dialog, or for its log when it shows none. */
    private static AlertDialog checkUpdate() throws Exception {
        // Cleared so that a log line from an earlier check cannot end the wait at once.
        ShadowLog.clear();
        SyverelSDKHelper.checkUpdate();
        // Stops at the first dialog or UpdateManager log line, or after 200 rounds of 50 ms, about
        // 10 s. A check slower than that reads as showing nothing.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null
                && ShadowLog.getLogsForTag("UpdateManager").isEmpty(); i++) {
            Thread.sleep(50);
            GameApp.idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionShowsTheDialogWhoseConfirmOpensTheDownload() throws Exception {
        AlertDialog dialog = checkUpdate();
        // getButton on a null dialog throws, so the test fails here if no dialog appeared.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameApp.idle();
        // The expected address must match the url in the version file served from stubs/update.
        assertEquals("http://127.0.0.1:8765/syverel-game.apk",
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theAppsOwnVersionShowsNothing() throws Exception {
        SyverelSDKHelper.setChannel(SyverelSDKHelper.getChannel(), "http://127.0.0.1:8765/current.json");
        assertNull(checkUpdate());
    }

    @Test
    public void anEmptyConfigOrNoServerShowsNothing() throws Exception {
        SyverelSDKHelper.setChannel(SyverelSDKHelper.getChannel(), "");
        assertNull(checkUpdate());
        // Port 1 normally has no listener, so the connection fails rather than returning a
        // version.
        SyverelSDKHelper.setChannel(SyverelSDKHelper.getChannel(), "http://127.0.0.1:1/version.json");
        assertNull(checkUpdate());
    }
}
