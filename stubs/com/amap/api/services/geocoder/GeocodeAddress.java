// Stand-in for an AMap geocoding hit (the stand-in finds none).
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
