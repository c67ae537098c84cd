/*
 * Bridge holds the activity, its web view, the bridge taken by reflection and the handshake
 * secret. Every exec and poll passes that secret back. callbackId grows by one per exec so replies
 * can be matched by id.
 */
package com.aldevio.logistics;

import java.lang.reflect.Field;

import org.apache.cordova.CordovaBridge;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONArray;
import org.robolectric.Robolectric;

/** Starts MainActivity and talks to its plugins through Cordova's prompt bridge, as cordova.js does. */
class Bridge {
    static final String PAGE = "file:///android_asset/www/index.html";

    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final SystemWebView webView = activity.findViewById(100);
    private final CordovaBridge bridge;
    private final int secret;
    private int callbackId;

    Bridge() throws Exception {
        // The bridge sits in a private field of SystemWebViewEngine, so this breaks if that field
        // is renamed.
        Field field = SystemWebViewEngine.class.getDeclaredField("bridge");
        field.setAccessible(true);
        bridge = (CordovaBridge) field.get(webView.getCordovaWebView().getEngine());
        // gap_init answers with the secret as decimal text.
        secret = Integer.parseInt(bridge.promptOnJsPrompt(PAGE, "", "gap_init:0"));
    }

    /** Calls AppHelper's action with the one argument and returns the messages queued meanwhile. */
    String exec(String action, Object argument) {
        // Pre-increment: the first call is AppHelper1.
        String callback = "AppHelper" + ++callbackId;
        return bridge.promptOnJsPrompt(PAGE, new JSONArray().put(argument).toString(),
                "gap:" + new JSONArray().put(secret).put("AppHelper").put(action).put(callback).toString());
    }

    /**
     * Returns the messages that exec gave, or if it gave none, waits up to millis for messages that
     * arrive later ("" if none came).
     */
    String poll(String messages, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls every 20 ms, stopping at the first non-empty reply or at the deadline.
        while (messages.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            messages = bridge.promptOnJsPrompt(PAGE, "1", "gap_poll:" + secret);
        }
        return messages;
    }
}
