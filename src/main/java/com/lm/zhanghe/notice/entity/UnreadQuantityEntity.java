/*
 * Holds the unread count as a single int, read through getNum.
 */
package com.lm.zhanghe.notice.entity;

/**
 * 未读消息数（Notice 1001）。
 */
public class UnreadQuantityEntity {
    private int num;

    public int getNum() {
        return num;
    }
}
