/*
 * Holds the home screen's reply: banners, goods types, insurance options and the receiver limit.
 * It is filled by field name, and getters expose each list as received.
 */
package com.lm.zhanghe.home.entity;

import java.util.List;

/**
 * 首页数据：轮播图、货物类型、保险列表、单次可添加的收货地址数。
 */
public class MainEntity {
    /**
     * The limit is a string, so callers must parse it before comparing counts.
     */
    private String receive_num_max;
    private List<BannerEntity> swiper_list;
    private List<TypeListBean> type_list;
    private List<SafeListBean> safe_list;

    public String getReceive_num_max() {
        return receive_num_max;
    }

    public List<BannerEntity> getSwiper_list() {
        return swiper_list;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public List<SafeListBean> getSafe_list() {
        return safe_list;
    }

    public static class TypeListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Insurance option shown by SoftAdapter. Unlike OrderExtraNeedEntity, its checked field is not
     * transient, so a reflective parser can read or write it.
     */
    public static class SafeListBean {
        private String id;
        private String title;
        private String price;
        // 仅客户端的选中状态
        private boolean checked;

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
}
