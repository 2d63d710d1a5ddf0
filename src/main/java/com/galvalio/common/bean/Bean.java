package com.galvalio.common.bean;

/**
 * One row of the location search: a place name, its address and its coordinates.
 */
public class Bean {
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public Bean(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
