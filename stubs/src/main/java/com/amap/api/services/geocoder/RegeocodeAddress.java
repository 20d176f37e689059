// Stand-in for the AMap search SDK: the address found for a point.
package com.amap.api.services.geocoder;

import org.json.JSONObject;

public class RegeocodeAddress {
    private final JSONObject place;

    RegeocodeAddress(JSONObject place) {
        this.place = place;
    }

    /** Like 重庆市渝中区解放碑街道民族路177号解放碑步行街; the city is not repeated when it is the province. */
    public String getFormatAddress() {
        String city = getCity().equals(getProvince()) ? "" : getCity();
        return getProvince() + city + getDistrict() + getTownship() + place.optString("address") + place.optString("name");
    }

    public String getProvince() { return place.optString("province"); }
    public String getCity() { return place.optString("city"); }
    public String getDistrict() { return place.optString("district"); }
    public String getTownship() { return place.optString("township"); }
}
