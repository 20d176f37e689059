/*
 * Groups three lists of a city's charges. Car entries reuse AppointCarTypeEntity, and goods and
 * extras are title and price pairs.
 */
package com.lm.zhanghe.home.entity;

import java.util.List;

/**
 * Utils 1007: a city's charge standard (car types, goods prices, extra services).
 */
public class ChargesNormalEntity {
    /**
     * Any of the three lists stays null when its key is missing, since nothing initialises them.
     */
    private List<AppointCarTypeEntity> car;
    private List<GoodsBean> goods;
    private List<ExtraBean> extra;

    public List<AppointCarTypeEntity> getCar() {
        return car;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<ExtraBean> getExtra() {
        return extra;
    }

    /**
     * GoodsBean and ExtraBean have the same shape but stay distinct types, so changing one does
     * not affect the other.
     */
    public static class GoodsBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class ExtraBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
