/*
 * Carries the server's answer to a payment or recharge request: the order number plus the
 * parameters that one payment channel needs, chosen by pay_type. WalletRechargePresenter hands wx
 * to WxPayHelper when pay_type is WeChat and the alipay string to AliPayHelper otherwise, so only
 * the field for that channel needs to be filled.
 */
package com.lm.zhanghe.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Order 1009. pay_type 1: WeChat parameters in wx; 2: Alipay order string; 3: paid from balance.
 */
public class PaymentEntity {
    private String order_sn;
    private int pay_type;
    private WxBean wx;
    private String alipay;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getPay_type() {
        return pay_type;
    }

    public WxBean getWx() {
        return wx;
    }

    public String getAlipay() {
        return alipay;
    }

    public static class WxBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is package, a Java keyword, so the field takes another name and Gson maps
         * it through this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
