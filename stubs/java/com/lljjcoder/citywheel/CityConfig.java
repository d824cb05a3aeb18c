// Stand-in for citypicker's CityConfig (com.lljjcoder.citywheel): title colour, preset region and wheel wrapping of the picker.
package com.lljjcoder.citywheel;

public class CityConfig {

    public final String titleBackgroundColor;
    public final String defaultProvinceName, defaultCityName, defaultDistrict;
    public final boolean provinceCyclic, cityCyclic, districtCyclic;

    private CityConfig(Builder builder) {
        titleBackgroundColor = builder.titleBackgroundColor;
        defaultProvinceName = builder.province;
        defaultCityName = builder.city;
        defaultDistrict = builder.district;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
    }

    public static class Builder {

        private String titleBackgroundColor = "#E9E9E9";
        private String province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder province(String name) {
            province = name;
            return this;
        }

        public Builder city(String name) {
            city = name;
            return this;
        }

        public Builder district(String name) {
            district = name;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
