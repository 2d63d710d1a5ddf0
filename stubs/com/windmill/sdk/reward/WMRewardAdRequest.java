// Stand-in for the WindMill reward video request: holds the placement the ad is asked for.
package com.windmill.sdk.reward;

import java.util.Map;

public class WMRewardAdRequest {

    final String placementId;

    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
