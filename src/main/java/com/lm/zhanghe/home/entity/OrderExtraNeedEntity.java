/*
 * Holds one extra need's id, title and price, plus the user's selection flag.
 */
package com.lm.zhanghe.home.entity;

/**
 * One extra need (Order 1005); checked is the screen's choice only.
 */
public class OrderExtraNeedEntity {
    private String id;
    private String title;
    private String price;
    /**
     * transient makes Gson skip this field on reading and writing. It is therefore false after
     * every parse and never sent.
     */
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
