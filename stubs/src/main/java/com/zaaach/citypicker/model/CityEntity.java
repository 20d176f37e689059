// Stand-in for the city picker's CityEntity (library not served on the registries here): one city of
// the backend's list, read by Gson.
package com.zaaach.citypicker.model;

public class CityEntity {
    private String id;
    private String city;
    private String province;
    private String pinyin;

    public CityEntity() {
    }

    public CityEntity(String id, String city, String province, String pinyin) {
        this.id = id;
        this.city = city;
        this.province = province;
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }
}
