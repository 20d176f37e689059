package com.lm.zhanghe.configmodel.entity;

/**
 * Reply of Utils 1002: the latest version and whether the sent one is older.
 */
public class UpdateEntity {
    private String version;
    private String url;
    private String content;
    private int is_update;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getIs_update() {
        return is_update;
    }
}
