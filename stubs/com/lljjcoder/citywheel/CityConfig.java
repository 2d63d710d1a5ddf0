// Replacement for the city picker library's settings (not served): the province shown first.
package com.lljjcoder.citywheel;

public class CityConfig {

    private final String defaultProvinceName;

    private CityConfig(Builder builder) {
        this.defaultProvinceName = builder.province;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public static class Builder {
        private String province;

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
