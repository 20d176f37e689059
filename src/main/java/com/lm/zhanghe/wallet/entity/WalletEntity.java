/*
 * Models the wallet replies: the outer class holds the balance string, and RecordBean one record
 * row whose four texts WalletRechargeRecordFragment shows unchanged.
 */
package com.lm.zhanghe.wallet.entity;

/**
 * Wallet balance (Wallet 1001); RecordBean is one row of the records list (Wallet 1003).
 */
public class WalletEntity {
    private String money;

    public String getMoney() {
        return money;
    }

    public static class RecordBean {
        private String title;
        private String money;
        private String time;
        private String status;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
