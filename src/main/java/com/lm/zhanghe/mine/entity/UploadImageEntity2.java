package com.lm.zhanghe.mine.entity;

/**
 * Reply of Member 1006: the avatar URL now stored for the member.
 */
public class UploadImageEntity2 {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
