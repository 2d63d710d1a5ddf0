// Stand-in for the Alipay payment SDK (billing can't happen here): payV2 answers unpaid, resultStatus "6001"
// (user cancelled). Only a test's own call to payNextForTest() makes the next answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {

    private static final AtomicBoolean nextPaid = new AtomicBoolean(false);

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 call, from any PayTask, answers paid. */
    public static void payNextForTest() {
        nextPaid.set(true);
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (nextPaid.getAndSet(false)) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
