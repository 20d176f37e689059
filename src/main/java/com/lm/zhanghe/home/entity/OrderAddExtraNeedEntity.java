package com.lm.zhanghe.home.entity;

/**
 * Reply of Order 1006: the temporary order's new total.
 */
public class OrderAddExtraNeedEntity {
    private String money;

    public String getMoney() {
        return money;
    }
}
