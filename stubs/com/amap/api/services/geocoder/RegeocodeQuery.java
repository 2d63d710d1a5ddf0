// Stand-in for an AMap reverse-geocoding query: the point asked about.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
