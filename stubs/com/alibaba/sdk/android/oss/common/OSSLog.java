// Stand-in for the Aliyun OSS logger: logs to logcat once enabled.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {

    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String msg) {
        logDebug("OSS", msg);
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }
}
