// Replacement for the city picker library's district entry (not served); toString is the name.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
