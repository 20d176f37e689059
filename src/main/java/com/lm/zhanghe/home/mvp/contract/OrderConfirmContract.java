/*
 * Declares the order confirmation flow. The presenter takes a temporary order id, adds extra
 * needs, confirms and pays, and the view gets back the amounts and the payment outcome.
 */
package com.lm.zhanghe.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.configmodel.entity.VerificationPayResult;

public interface OrderConfirmContract {

    /**
     * setWXPayResult has an empty default, so a view may leave it out.
     */
    interface OrderConfirmView extends BaseContract.BaseView {
        // 确认下单返回
        void confirmResult(String order_sn, String needMoney, String myMoney, boolean isBalanceEnough);

        // 刷新 改装额外需求 之后的金额
        void refreshMoney(String money);

        // 去支付的结果
        void payResult(VerificationPayResult result);

        // 微信支付用返回
        default void setWXPayResult(int payType) {
        }
    }

    /**
     * setTempId must come before onConfirm, which sends the stored id.
     */
    interface OrderConfirmPresenter extends BaseContract.BasePresenter<OrderConfirmView> {
        // 向 presenter 写入临时订单id
        void setTempId(String tempId);

        void addExtraNeed(String temporaryId, String uuids);

        // 确认下单
        void onConfirm(String name, String phoneNumber, String otherMsg, int levelingNum);

        // 支付
        void onPay(String order_sn, int pay_type);
    }
}
