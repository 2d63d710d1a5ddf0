package com.galvalio.common.utils;

import android.content.Context;

/**
 * Screen size in pixels, read from the context given to getInstance.
 */
public class ScreenSizeUtils {
    private final Context context;

    private ScreenSizeUtils(Context context) {
        this.context = context;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return DisplayUtil.getScreenWidth(context);
    }

    public int getScreenHeight() {
        return DisplayUtil.getScreenHeight(context);
    }
}
