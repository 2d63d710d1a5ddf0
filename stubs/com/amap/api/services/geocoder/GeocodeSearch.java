// Stand-in for the AMap geocoder (no map service here); the app only declares it and implements its listener.
package com.amap.api.services.geocoder;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
