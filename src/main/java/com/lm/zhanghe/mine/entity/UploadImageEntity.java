/*
 * Holds the upload_list list of strings, exposed through a plain getter and setter.
 */
package com.lm.zhanghe.mine.entity;

import java.util.List;

public class UploadImageEntity {
    /**
     * It stays null until set.
     */
    private List<String> upload_list;

    public void setUpload_list(List<String> upload_list) {
        this.upload_list = upload_list;
    }

    public List<String> getUpload_list() {
        return upload_list;
    }
}
