/*
 * Holds a price breakdown: a total and its titled lines, all as strings.
 */
package com.lm.zhanghe.home.entity;

import java.util.List;

/**
 * Price breakdown (Order 1007 / 1015): the lines and their total.
 */
public class PriceDetailEntity {
    private String money;
    /**
     * HomePriceDetailActivity loops over this list without a null check, so the replies it shows
     * must include it.
     */
    private List<ItemBean> list;

    public String getMoney() {
        return money;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public static class ItemBean {
        private String title;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}
