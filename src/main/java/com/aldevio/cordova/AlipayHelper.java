/*
 * getInstance keeps one helper per activity, with the merchant preferences read once. pay builds
 * the signed order on the caller's thread through buildOrder and sign. A new thread then passes
 * the order to PayTask and answers through the CallbackContext. Only the cached instance and its
 * two preference strings are shared between calls.
 */
package com.aldevio.cordova;

import android.app.Activity;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaPreferences;
import org.json.JSONObject;

/**
 * Builds and signs Alipay's app-payment order and hands it to Alipay's PayTask. The merchant's app
 * id and private key are the preferences AlipayAppId and AlipayPrivateKey in res/xml/config.xml.
 */
public class AlipayHelper {

    /**
     * Replaced whenever another Activity object asks, so a recreated activity rereads config.xml.
     */
    private static AlipayHelper instance;

    private final Activity activity;
    private final String appId;
    private final String privateKey;

    private AlipayHelper(Activity activity) {
        this.activity = activity;
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(activity);
        CordovaPreferences preferences = parser.getPreferences();
        this.appId = preferences.getString("AlipayAppId", "");
        this.privateKey = preferences.getString("AlipayPrivateKey", "");
    }

    /**
     * Synchronized so callers can't race on instance; the check is identity, not equals.
     */
    public static synchronized AlipayHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new AlipayHelper(activity);
        }
        return instance;
    }

    /**
     * PayTask blocks, so it runs on a worker thread. resultStatus "9000" sends the result as success;
     * any other sends the resultStatus as error.
     */
    public void pay(String product, String tradeNo, String price, final CallbackContext callbackContext) {
        final String order;
        try {
            // The order is built before any thread starts, so a key that can't be decoded or
            // parsed goes to error with the exception's class and message, and PayTask never runs.
            order = buildOrder(product, tradeNo, price);
        } catch (Exception e) {
            callbackContext.error(e.toString());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(order, true);
                // A missing resultStatus is null, which fails the equals test without throwing.
                String resultStatus = result.get("resultStatus");
                if ("9000".equals(resultStatus)) {
                    callbackContext.success(result.get("result"));
                } else {
                    callbackContext.error(resultStatus);
                }
            }
        }).start();
    }

    /** Signs the key-sorted key=value&... string, then URL-encodes each value, the sign included. */
    private String buildOrder(String product, String tradeNo, String price) throws Exception {
        JSONObject bizContent = new JSONObject();
        bizContent.put("out_trade_no", tradeNo);
        bizContent.put("total_amount", price);
        bizContent.put("subject", product);
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");

        // TreeMap sorts keys, so both strings list app_id, biz_content, charset, method,
        // sign_type, timestamp, version in that order; sign is appended afterwards, so it is never
        // part of the signed content.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("app_id", appId);
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("sign_type", "RSA2");
        // No time zone is set, so the device's default applies.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        params.put("biz_content", bizContent.toString());

        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
                order.append('&');
            }
            // content keeps raw values and is what gets signed; order gets URL-encoded ones, so
            // the timestamp's space becomes + only in order.
            content.append(entry.getKey()).append('=').append(entry.getValue());
            order.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // The Base64 signature may hold +, / and =, which become %2B, %2F and %3D.
        return order + "&sign=" + URLEncoder.encode(sign(content.toString()), "UTF-8");
    }

    private String sign(String content) throws Exception {
        // privateKey must be Base64 of a PKCS#8 RSA key; it is parsed anew on every payment.
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(content.getBytes("UTF-8"));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
