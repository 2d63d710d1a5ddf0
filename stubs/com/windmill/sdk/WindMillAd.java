// Stand-in for the WindMill ad SDK entry point: no ad network here, so the settings have nothing to configure.
package com.windmill.sdk;

import android.content.Context;

public class WindMillAd {

    private static final WindMillAd INSTANCE = new WindMillAd();

    private WindMillAd() {
    }

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean personalized) {
    }

    public void setDebugEnable(boolean debug) {
    }

    public boolean startWithAppId(Context context, String appId) {
        return true;
    }
}
