/*
 * Each command's reply is printed. update and pay answer from another thread, so those wait up to
 * 15 s. Every intent the activity started is then printed and drained.
 */
package com.aldevio.logistics;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches MainActivity under Robolectric and does the page's part: runs each command of the JSON
 * array in -Dcommands through the bridge and prints what comes back. Run only when asked (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Bridge page = new Bridge();
        System.out.println("loaded " + shadowOf(page.webView).getLastLoadedUrl());
        // Without the property the list is empty and only the load is printed.
        JSONArray commands = new JSONArray(System.getProperty("commands", "[]"));
        for (int i = 0; i < commands.length(); i++) {
            JSONObject command = commands.getJSONObject(i);
            System.out.println("> " + command);
            String messages = page.exec("exec", command);
            String name = command.optString("command");
            if ("update".equals(name) || "pay".equals(name)) {
                messages = page.poll(messages, 15000);
            }
            System.out.println("callback: " + messages);
            // Draining here keeps one command's intents from showing under the next.
            for (Intent intent; (intent = shadowOf(page.activity).getNextStartedActivity()) != null; ) {
                System.out.println("intent: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
            }
        }
        // Shows whether a command such as exitApp finished the activity.
        System.out.println("finished: " + page.activity.isFinishing());
    }
}
