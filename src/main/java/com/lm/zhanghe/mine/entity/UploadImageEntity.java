package com.lm.zhanghe.mine.entity;

import java.util.List;

public class UploadImageEntity {
    /**
     * A list despite the getString and setString names. It stays null until set.
     */
    private List<String> upload_list;

    public void setString(List<String> upload_list) {
        this.upload_list = upload_list;
    }

    public List<String> getString() {
        return upload_list;
    }
}
