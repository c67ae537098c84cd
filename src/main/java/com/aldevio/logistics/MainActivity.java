/*
 * Starts the Cordova web container and loads the app's configured launch page when the activity is
 * created.
 */
package com.aldevio.logistics;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set by <content src="index.html" /> in config.xml
        super.loadUrl(launchUrl);
    }
}
