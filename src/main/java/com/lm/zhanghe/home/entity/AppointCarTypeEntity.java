/*
 * Describes one car type that can be chosen, with load, size, volume and picture, filled only by
 * reflective parsing since it has no setters.
 */
package com.lm.zhanghe.home.entity;

/**
 * 可指定的车型（车型轮播的一页）。
 */
public class AppointCarTypeEntity {
    private String id;
    private String title;
    private String load;
    private String spec;
    private String volume;
    /**
     * Kept as the reply's key, with the underscore, so reflective parsing can match it.
     */
    private String img_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getImg_url() {
        return img_url;
    }
}
