/*
 * Pairs a banner image with the page it opens, both as received strings.
 */
package com.lm.zhanghe.home.entity;

/**
 * 首页顶部轮播图：图片地址和点击打开的网页。
 */
public class BannerEntity {
    private String img_url;
    private String link_url;

    public String getImg_url() {
        return img_url;
    }

    public String getLink_url() {
        return link_url;
    }
}
