/*
 * Collects the order form's choices, with setters as the form fills them in. The whole object then
 * goes out as the body of the request. Each field name is the key sent.
 */
package com.lm.zhanghe.home.entity;

import java.util.List;

/**
 * 下单请求（Order 1004），由 Gson 按字段名序列化。
 */
public class OrderRequest {
    private String type_id;
    private String goods_title;
    private String height;
    /**
     * The boolean's getter is named getIs_specified to match the field rather than the usual isX
     * form.
     */
    private boolean is_specified;
    private String car_id;
    private boolean is_safe;
    private String safe_id;
    /**
     * An int that defaults to 0 when never set. Unlike the string fields, it is still sent as a
     * number.
     */
    private int use_type;
    private String use_time;
    /**
     * Unset, it stays 0.0 and is still sent.
     */
    private double distance;
    /**
     * Holds the address points in list order. Each point's status, contact, phone and house go
     * with it.
     */
    private List<AddressItemEntity> point;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean getIs_specified() {
        return is_specified;
    }

    public void setIs_specified(boolean is_specified) {
        this.is_specified = is_specified;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setIs_safe(boolean is_safe) {
        this.is_safe = is_safe;
    }

    public void setSafe_id(String safe_id) {
        this.safe_id = safe_id;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<AddressItemEntity> getPoint() {
        return point;
    }

    public void setPoint(List<AddressItemEntity> point) {
        this.point = point;
    }
}
