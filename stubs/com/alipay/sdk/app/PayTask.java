/*
 * Stand-in for Alipay's SDK class com.alipay.sdk.app.PayTask: a payment service's client that
 * can't run here. It pays nothing and always answers unpaid (resultStatus "6001").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Ignores the activity; Alipay's PayTask uses it to start the payment.
     */
    public PayTask(Activity activity) {
    }

    /** Answers that the payment was not made. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid: Alipay stand-in");
        return result;
    }
}
