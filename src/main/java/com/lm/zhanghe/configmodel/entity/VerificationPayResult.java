package com.lm.zhanghe.configmodel.entity;

/**
 * Reply of Utils 1003: status 1 when the server has the payment, else 0.
 */
public class VerificationPayResult {
    private String order_sn;
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "VerificationPayResult{order_sn=" + order_sn + ", status=" + status + "}";
    }
}
