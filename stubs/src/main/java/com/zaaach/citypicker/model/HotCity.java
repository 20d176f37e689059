// Stand-in for the city picker's HotCity (library not served on the registries here);
// the province is taken but unused.
package com.zaaach.citypicker.model;

public class HotCity {
    private final String name;
    private final String code;

    public HotCity(String name, String province, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
