package com.lm.zhanghe.configmodel.entity;

/**
 * Reply of Utils 1002: the latest version and whether the sent one is older.
 */
public class UpdateEntity {
    private String version;
    private int is_update;

    public String getVersion() {
        return version;
    }

    public int getIs_update() {
        return is_update;
    }
}
