// Stand-in for the WindMill ad description handed to the listeners: names the placement shown.
package com.windmill.sdk.models;

public class AdInfo {

    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + "}";
    }
}
