// Stand-in for the city picker's HotCity (library not served on the registries here).
package com.zaaach.citypicker.model;

public class HotCity {
    private final String name;
    private final String province;
    private final String code;

    public HotCity(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
