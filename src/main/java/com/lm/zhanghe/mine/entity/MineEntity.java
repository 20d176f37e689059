/*
 * Holds the four profile values the profile screen shows; all are strings, including sex, which is
 * displayed as received.
 */
package com.lm.zhanghe.mine.entity;

/**
 * 用户信息（Member 1005）。
 */
public class MineEntity {
    private String avatar;
    private String nick_name;
    private String mobile;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }
}
