// Replacement for the city picker library's province entry (not served); toString is the name.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
