// Stand-in for the ad SDK's unit helper: dips to whole pixels at the display's density.
package com.czhj.sdk.common.utils;

import android.content.Context;

public class Dips {

    public static int dipsToIntPixels(float dips, Context context) {
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
