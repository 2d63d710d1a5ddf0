// Replacement for the address picker library's province entry (not served): a province and its cities.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.List;

public class ProvinceEntity {

    private final String code;
    private final String name;
    private final List<CityEntity> cityList;

    public ProvinceEntity(String code, String name, List<CityEntity> cityList) {
        this.code = code;
        this.name = name;
        this.cityList = cityList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
