package com.lm.zhanghe.home.entity;

/**
 * Reply of Order 1008: the new order number, its price and the user's balance.
 */
public class ConfirmOrderResult {
    private String order_sn;
    private String money;
    private String user_money;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMoney() {
        return money;
    }

    public String getUser_money() {
        return user_money;
    }
}
