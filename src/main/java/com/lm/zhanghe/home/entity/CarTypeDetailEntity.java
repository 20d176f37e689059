/*
 * Holds one car type's size figures and pricing terms as received strings. It has no setters, so
 * it is filled only by reflective parsing.
 */
package com.lm.zhanghe.home.entity;

/**
 * 车型详情（Order 1003）：规格和计价规则。
 */
public class CarTypeDetailEntity {
    private String title;
    private String img_url;
    private String load;
    private String spec;
    private String volume;
    /**
     * The three pricing values stay text, so any arithmetic needs parsing by the caller.
     */
    private String start_price;
    private String start_km;
    private String km_price;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLoad() {
        return load;
    }

    public String getSpec() {
        return spec;
    }

    public String getVolume() {
        return volume;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getStart_km() {
        return start_km;
    }

    public String getKm_price() {
        return km_price;
    }

    public String getContent() {
        return content;
    }
}
