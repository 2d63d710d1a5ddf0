/*
 * Keeps one shared location record, reached through getInstance: a latitude and longitude plus
 * province, city and area names. Every setter writes to that single object, so a value set by one
 * caller is what every later caller reads.
 */
package com.galvalio.common.bean;

/**
 * The last known location of the device, shared by the screens that locate it.
 */
public class LocationModel {
    /**
     * Created once when the class is initialised. Until the setters run, the coordinates read 0.0
     * and the names read null.
     */
    private static final LocationModel INSTANCE = new LocationModel();

    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String area;

    public static LocationModel getInstance() {
        return INSTANCE;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
