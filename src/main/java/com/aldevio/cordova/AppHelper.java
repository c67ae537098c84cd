/*
 * Exposes native phone features to the JavaScript side of a Cordova app through one plugin action
 * whose JSON argument names a command. Each command goes to its own handler: payment through
 * AlipayHelper, string storage in a private SharedPreferences file, downloading an update,
 * installing it, reporting the version, placing a call, or exiting the app. An update is a
 * two-call sequence: "update" downloads on a background thread, then "install" opens the installer
 * for updata.apk only if its signature and package name match the running app.
 */
package com.aldevio.cordova;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper extends CordovaPlugin {

    private final static String PREF_NAME="pref";

    /**
     * Created on the first "pay" command and then reused for every later payment on this plugin
     * instance.
     */
    private AlipayHelper alipayHelper;
    /**
     * Only "exec" is handled and returns true; any other action returns false, so Cordova treats
     * it as unknown.
     */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean ret=false;
        if (action.equals("exec")) {
            JSONObject data=(JSONObject)args.get(0);
            exec(data,callbackContext);
            ret=true;
        }
        return ret;
    }

    private void exec(JSONObject data,CallbackContext callbackContext) throws JSONException {
        // Each branch reads "command" again; a missing key throws JSONException, which propagates
        // out of execute.
        if ("pay".equals(data.getString("command"))) {
            if (alipayHelper==null) {
                alipayHelper=AlipayHelper.getInstance(cordova.getActivity());
            }
            // product, tradeNo and price must all be present as strings, or JSONException is
            // thrown before any payment starts.
            JSONObject params=data.getJSONObject("params");
            alipayHelper.pay(
                    params.getString("product"),
                    params.getString("tradeNo"),
                    params.getString("price"),
                    callbackContext
            );
        } else if ("savePref".equals(data.getString("command"))) {
            savePref(data.getJSONObject("params"),callbackContext);
        } else if ("getPref".equals(data.getString("command"))) {
            getPref(data.getJSONArray("params"),callbackContext);
        }else if("update".equals(data.getString("command"))){
        	startUpdate(data.getString("url"),callbackContext);
        }else if("getVersion".equals(data.getString("command"))){
        	callbackContext.success(getVerName());
        }else if("install".equals(data.getString("command"))){
        	if (install()) {
        		callbackContext.success();
        	} else {
        		callbackContext.error("err");
        	}
		} else if ("call".equals(data.getString("command"))) {
			call(data.getString("phone"));
			callbackContext.success();
		}else if("exitApp".equals(data.getString("command"))){
            // The activity is finished first, and the process is killed 200 ms later on the
            // Timer's background thread; no callback is sent.
            cordova.getActivity().finish();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            };
            // 200ms之后结束进程
            Timer timer = new Timer();
            timer.schedule(timerTask, 200);
        }
    }


    /**
     * Stores every key of the params object as a string; keys not in the object keep their old
     * values. commit writes synchronously, so success is reported after the write.
     */
    private void savePref(JSONObject data, CallbackContext callbackContext) throws JSONException{
        SharedPreferences sharedPreferences = cordova.getActivity().getSharedPreferences(PREF_NAME, cordova.getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Iterator<String> it=data.keys();
        while(it.hasNext()) {
            String key = it.next();
            editor.putString(key,data.getString(key));
        }
        editor.commit();
        callbackContext.success();
    }

    /**
     * Maps each requested key to its stored string, or "" when absent: for ["a","b"] with only
     * a="1" saved, the result is {"a":"1","b":""}; an empty array yields {}.
     */
    private void getPref(JSONArray data, CallbackContext callbackContext) throws JSONException{
        SharedPreferences sharedPreferences = cordova.getActivity().getSharedPreferences(PREF_NAME, cordova.getActivity().MODE_PRIVATE);
        JSONObject ret=new JSONObject();
        int size=data.length();
        for (int i=0;i<size;i++) {
            String key=data.getString(i);
            ret.put(key,sharedPreferences.getString(key,""));
        }
        callbackContext.success(ret);
    }

    /**
     * The download runs on Cordova's thread pool, off the WebView thread; DownHelper receives the
     * callback, and any exception is reported as the string "err" through success.
     */
    private void startUpdate(final String url,final CallbackContext callbackContext) {
        cordova.getThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    DownHelper.getFileFromServer(cordova.getActivity() ,url,callbackContext);
                } catch(Exception e) {
                    callbackContext.success("err");
                }
            }
        });
    }


    /**
     * Installs only if the file passes the signature check; otherwise it returns false with no effect.
     */
    private boolean install() {
        File apkfile= new File(cordova.getActivity().getExternalFilesDir(null), "updata.apk");
        if (!isSignedLikeThisApp(apkfile)) {
            return false;
        }
        cordova.getActivity().startActivity(DownHelper.installApk(apkfile));
        return true;
    }

    /**
     * Accepts the archive only when it parses, carries at least one signature, names the running
     * app's package, and its signature array equals the installed app's, element by element and in
     * the same order.
     */
    private boolean isSignedLikeThisApp(File apkfile) {
        Activity activity = cordova.getActivity();
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] own = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return own != null && Arrays.equals(own, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Returns the installed versionName, or "" when the package lookup fails.
     */
    public String getVerName(){
        String verName = "";
        Activity activity = cordova.getActivity();
        PackageManager pm = activity.getPackageManager();//获取包管理器
        try {
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);//获取包信息
            verName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }
    
    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which requires the
     * CALL_PHONE permission.
     */
    public void call(String mobile){
    	Intent intent = new Intent();
    	intent.setAction(Intent.ACTION_CALL);
    	intent.setData(Uri.parse("tel:" + mobile));
    	cordova.getActivity().startActivity(intent);
    }

}
