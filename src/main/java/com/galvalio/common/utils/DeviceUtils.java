package com.galvalio.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeviceUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void openDial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
