/*
 * getFileFromServer blocks the calling thread while it streams an HTTP GET body into updata.apk
 * under the app's external files directory. It reports "ok" through the callback only after both
 * streams are closed and the connection released. installApk separately wraps any file in a VIEW
 * intent for the package installer.
 */
package com.aldevio.cordova;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.cordova.CallbackContext;

/**
 * Downloads the update to the file that AppHelper.install() reads, and makes the intent that installs it.
 */
public class DownHelper {

    /**
     * Replaces updata.apk with the body of url and sends "ok" once it is whole. No server or an HTTP
     * error status throws.
     */
    public static void getFileFromServer(Activity activity, String url, CallbackContext callbackContext) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The 5 s limit applies to connecting and to each single read, so a slow but steady
        // download still completes.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            File file = new File(activity.getExternalFilesDir(null), "updata.apk");
            InputStream is = conn.getInputStream();
            // Opening truncates any earlier file; a failure mid-copy leaves a partial file and
            // throws without calling the callback.
            OutputStream os = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            } finally {
                os.close();
                is.close();
            }
        } finally {
            conn.disconnect();
        }
        callbackContext.success("ok");
    }

    public static Intent installApk(File apkfile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
