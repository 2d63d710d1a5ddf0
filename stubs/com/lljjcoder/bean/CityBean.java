// Replacement for the city picker library's city entry (not served); toString is the name.
package com.lljjcoder.bean;

public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
