/*
 * Reports connectivity through the application context's ConnectivityManager, so it can be called
 * without a screen's context.
 */
package com.galvalio.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvalio.common.CommonApplication;

public class NetWorkUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetConnected() {
        ConnectivityManager manager = (ConnectivityManager) CommonApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both mean offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
