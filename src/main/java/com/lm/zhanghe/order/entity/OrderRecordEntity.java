/*
 * Holds one order row from the 1010 reply, fields named after the reply's keys and exposed through
 * getters only. driver_id stays 0 until a driver takes the order, which OrderRecordActivity checks
 * before opening tracking, and status decides both the status colour and the cancel button in
 * OrderRecordAdapter.
 */
package com.lm.zhanghe.order.entity;

/**
 * One order of the user's list (Order 1010). status: 0 待支付, 1 待接单, 2 已接单, 3 已签收, 4 已取消.
 */
public class OrderRecordEntity {
    private String order_sn;
    private int status;
    private String status_text;
    private String money;
    private String use_time;
    private String start_address;
    private String end_address;
    private int driver_id;
    private String driver_name;
    private String driver_phone;
    private String car_number;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getMoney() {
        return money;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getCar_number() {
        return car_number;
    }
}
