// Replacement for the address picker library's JSON parser (not served): reads a JSON array of provinces, each
// with its cities, each with its counties, under the field names given. Names left unset default to the ones
// the app's city.json uses: "code", "city_name", children under "city" (cities) and "area" (counties).
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {

    private final Builder names;

    private AddressJsonParser(Builder names) {
        this.names = names;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(text);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                List<CityEntity> cities = new ArrayList<>();
                JSONArray cityArray = province.optJSONArray(names.provinceChildField);
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    List<CountyEntity> counties = new ArrayList<>();
                    JSONArray countyArray = city.optJSONArray(names.cityChildField);
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        JSONObject county = countyArray.getJSONObject(k);
                        counties.add(new CountyEntity(county.optString(names.countyCodeField), county.optString(names.countyNameField)));
                    }
                    cities.add(new CityEntity(city.optString(names.cityCodeField), city.optString(names.cityNameField), counties));
                }
                provinces.add(new ProvinceEntity(province.optString(names.provinceCodeField), province.optString(names.provinceNameField), cities));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("address data is not a JSON array of provinces", e);
        }
        return provinces;
    }

    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "city_name";
        private String provinceChildField = "city";
        private String cityCodeField = "code";
        private String cityNameField = "city_name";
        /**
         * Unlike the library's Builder, this stub offers no setters for these three names, so they
         * stay fixed.
         */
        private final String cityChildField = "area";
        private final String countyCodeField = "code";
        private final String countyNameField = "city_name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
