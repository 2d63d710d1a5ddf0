// Stand-in for the WindMill splash ad request: holds the placement the ad is asked for.
package com.windmill.sdk.splash;

import java.util.Map;

public class WMSplashAdRequest {

    final String placementId;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    /** The stand-in ad closes itself right after it is presented, whatever this says. */
    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
    }
}
