package com.lm.zhanghe.notice.entity;

/**
 * One notice of Notice 1002; is_read is the state before this listing marked it read.
 */
public class NoticeEntity {
    private String title;
    private String content;
    private String time;
    private int is_read;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getIs_read() {
        return is_read;
    }
}
