/*
 * Drives MainActivity's AppHelper plugin through Bridge and reads Cordova's encoded replies. S01
 * is an OK result without keep-callback, F09 an ERROR and F07 an INVALID_ACTION; each is followed
 * by the callback id and a payload whose leading s marks a string. Each test builds a fresh
 * Bridge, so callback ids restart at AppHelper1. Side effects are checked through Robolectric
 * shadows: started intents, the process kill, files on disk and faked package info.
 */
package com.aldevio.logistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Process;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /**
     * Sends the command object as the sole argument of AppHelper's exec action.
     */
    private static String exec(Bridge page, String command) throws Exception {
        return page.exec("exec", new JSONObject(command));
    }

    @Test
    public void startLoadsThePageAndGetVersionAnswers() throws Exception {
        Bridge page = new Bridge();
        assertEquals(Bridge.PAGE, shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(exec(page, "{\"command\":\"getVersion\"}").endsWith("S01 AppHelper1 s1.0.0"));
    }

    @Test
    public void savedPrefsComeBackAsStringsAndUnsetAsEmpty() throws Exception {
        Bridge page = new Bridge();
        assertTrue(exec(page, "{\"command\":\"savePref\",\"params\":{\"count\":5,\"city\":\"Oslo\"}}").contains("S01 AppHelper1"));
        // An object payload carries no type letter, so the text after the second callback id
        // parses as JSON directly.
        JSONObject prefs = new JSONObject(exec(page, "{\"command\":\"getPref\",\"params\":[\"count\",\"city\",\"unset\"]}")
                .split(" AppHelper2 ")[1]);
        // The number 5 was saved and comes back as the string "5"; a key never saved gives "".
        assertEquals("5", prefs.get("count"));
        assertEquals("Oslo", prefs.get("city"));
        assertEquals("", prefs.get("unset"));
    }

    @Test
    public void callStartsACallIntent() throws Exception {
        Bridge page = new Bridge();
        assertTrue(exec(page, "{\"command\":\"call\",\"phone\":\"5551234\"}").contains("S01 AppHelper1"));
        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals(Uri.parse("tel:5551234"), intent.getData());
    }

    @Test
    public void exitAppFinishesAndKillsTheProcessLater() throws Exception {
        Bridge page = new Bridge();
        // An empty string means exec queued no message at all.
        assertEquals("", exec(page, "{\"command\":\"exitApp\"}"));
        assertTrue(page.activity.isFinishing());
        // The kill comes after exec returns, so this waits up to 100 × 20 ms = 2 s.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(20);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void otherActionIsInvalid() throws Exception {
        assertTrue(new Bridge().exec("run", new JSONObject()).contains("F07 AppHelper1"));
    }

    @Test
    public void updateSavesTheServedFileOrAnswersErr() throws Exception {
        int closedPort;
        // Binding port 0 and closing again yields a port that most likely has no listener, used
        // for the refused-connection case.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] apk = {1, 2, 3, 4, 5};
        // Only /app.apk has a handler, so /missing.apk gets the server's 404.
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        Bridge page = new Bridge();
        try {
            // update answers from another thread, so poll waits up to 5 s; the three calls use ids
            // AppHelper1 to AppHelper3.
            assertTrue(page.poll(exec(page, "{\"command\":\"update\",\"url\":\"" + url + "/app.apk\"}"), 5000).endsWith("S01 AppHelper1 sok"));
            File file = new File(page.activity.getExternalFilesDir(null), "updata.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            // A 404 here, and a refused connection below, both come back as a success carrying
            // "err", not as an error result.
            assertTrue(page.poll(exec(page, "{\"command\":\"update\",\"url\":\"" + url + "/missing.apk\"}"), 5000).endsWith("S01 AppHelper2 serr"));
        } finally {
            server.stop(0);
        }
        assertTrue(page.poll(exec(page, "{\"command\":\"update\",\"url\":\"http://127.0.0.1:" + closedPort + "/app.apk\"}"), 5000).endsWith("S01 AppHelper3 serr"));
    }

    @Test
    public void installStartsTheInstallerOnlyForTheSameSignature() throws Exception {
        Bridge page = new Bridge();
        File file = new File(page.activity.getExternalFilesDir(null), "updata.apk");
        assertTrue(exec(page, "{\"command\":\"install\"}").endsWith("F09 AppHelper1 serr"));
        assertNull(shadowOf(page.activity).getNextStartedActivity());

        // The bytes don't matter; the archive's package info is supplied by the shadow package
        // manager.
        Files.write(file.toPath(), new byte[] {1});
        ShadowPackageManager packageManager = shadowOf(page.activity.getPackageManager());
        // The installed signature is 0a0b and the archive's is 0c0d: the mismatch must give an
        // error and start nothing.
        packageManager.getInternalMutablePackageInfo("com.aldevio.logistics").signatures =
                new Signature[] {new Signature("0a0b")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.aldevio.logistics";
        archive.signatures = new Signature[] {new Signature("0c0d")};
        packageManager.setPackageArchiveInfo(file.getAbsolutePath(), archive);
        assertTrue(exec(page, "{\"command\":\"install\"}").endsWith("F09 AppHelper2 serr"));
        assertNull(shadowOf(page.activity).getNextStartedActivity());

        // Changes the registered archive object in place so the signatures now match.
        archive.signatures = new Signature[] {new Signature("0a0b")};
        assertTrue(exec(page, "{\"command\":\"install\"}").endsWith("S01 AppHelper3 sOK"));
        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(file), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }
}
