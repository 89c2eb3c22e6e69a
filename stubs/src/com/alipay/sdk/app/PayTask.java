/*
 * Stand-in for the Alipay SDK (not served by any registry here): a billing stand-in with only the
 * members this app calls. It always answers unpaid, as if the user had cancelled ("6001").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
        // The real task shows its pages over this activity; the stand-in shows none.
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
