/*
 * Runs pay through Bridge twice: once with the PayTask stub, which answers 6001, and once with
 * PaidPayTask shadowing payV2. In the paid case it also takes apart the order the shadow captured
 * and checks biz_content. It then verifies the signature against the public half of the key in
 * config.xml, rebuilding the signed text the way AlipayHelper does.
 */
package com.aldevio.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.cordova.ConfigXmlParser;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final JSONObject PAY = new JSONObject(Map.of("command", "pay",
            "params", Map.of("product", "Freight 42", "tradeNo", "T-1001", "price", "9.90")));

    /** Alipay's client answering that the payment was made, for the paid case alone. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static so the test thread can read the order the shadow received on the payment thread.
         */
        static String order;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            order = orderInfo;
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "paid");
            return result;
        }
    }

    @Test
    public void unpaidIsAnErrorWithTheResultStatus() throws Exception {
        Bridge page = new Bridge();
        // F09 is an error result, and its payload is the stub's resultStatus.
        assertTrue(page.poll(page.exec("exec", PAY), 5000).endsWith("F09 AppHelper1 s6001"));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidIsASuccessForAnOrderSignedWithTheMerchantKey() throws Exception {
        Bridge page = new Bridge();
        assertTrue(page.poll(page.exec("exec", PAY), 5000).endsWith("S01 AppHelper1 spaid"));

        Map<String, String> params = new TreeMap<>();
        for (String pair : PaidPayTask.order.split("&")) {
            // Limit 2 splits only at the first =.
            String[] keyValue = pair.split("=", 2);
            // Decoding restores the raw values that were signed.
            params.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        // Removing sign leaves exactly the signed parameters, still key-sorted by the TreeMap.
        byte[] sign = Base64.getDecoder().decode(params.remove("sign"));
        JSONObject bizContent = new JSONObject(params.get("biz_content"));
        assertEquals("T-1001", bizContent.get("out_trade_no"));
        assertEquals("9.90", bizContent.get("total_amount"));
        assertEquals("Freight 42", bizContent.get("subject"));

        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(page.activity);
        KeyFactory keys = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) keys.generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getDecoder().decode(parser.getPreferences().getString("AlipayPrivateKey", ""))));
        Signature signature = Signature.getInstance("SHA256withRSA");
        // The CRT private key carries the modulus and public exponent, so the public key is
        // rebuilt from it.
        signature.initVerify(keys.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // This builds the same key=value&... text in the same sorted order; any changed
            // parameter or encoding makes verify fail.
            content.append(content.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        signature.update(content.toString().getBytes("UTF-8"));
        assertTrue(signature.verify(sign));
    }
}
