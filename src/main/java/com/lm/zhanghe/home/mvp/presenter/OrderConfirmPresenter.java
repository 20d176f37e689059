/*
 * Runs the confirm and pay steps of an order. The view first stores the temporary id with
 * setTempId. addExtraNeed refreshes the amount, and onConfirm sends the contact details with that
 * id and reports whether the balance covers the order. onPay requests payment, then branches on
 * the reply's pay type to the PAY_TYPE_WX, PAY_TYPE_ALI or PAY_TYPE_BALANCE handling.
 */
package com.lm.zhanghe.home.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.configmodel.entity.VerificationPayResult;
import com.lm.zhanghe.home.entity.ConfirmOrderResult;
import com.lm.zhanghe.home.entity.OrderAddExtraNeedEntity;
import com.lm.zhanghe.home.mvp.OrderModel;
import com.lm.zhanghe.home.mvp.contract.OrderConfirmContract;
import com.lm.zhanghe.pay.PaymentEntity;
import com.lm.zhanghe.pay.alipay.AliPayHelper;
import com.lm.zhanghe.pay.wxpay.WxPayHelper;
import com.zhouyou.http.callback.SimpleCallBack;

import java.math.BigDecimal;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.OrderConfirmView> implements OrderConfirmContract.OrderConfirmPresenter {

    /**
     * Null until setTempId is called; onConfirm sends whatever it holds at that moment.
     */
    private String tempId;  //订单临时id

    @Override
    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    @Override
    public void addExtraNeed(String temporaryId, String uuids) {
        // Uses the id passed in, not the stored tempId.
        OrderModel.getInstance().addExtraNeed(temporaryId, uuids, new SimpleCallBack<OrderAddExtraNeedEntity>() {
            @Override
            public void onSuccess(OrderAddExtraNeedEntity t) {
                mView.refreshMoney(t.getMoney());
            }
        });
    }

    @Override
    public void onConfirm(String name, String phoneNumber, String otherMsg, int levelingNum) {
        // Only name and phone are checked. The note and the people count are sent as given.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNumber)) {
            mView.showToast("请填写订单联系信息");
        } else {
            OrderModel.getInstance().confirmOrders(tempId, name, phoneNumber, otherMsg,
                    levelingNum, new SimpleCallBack<ConfirmOrderResult>() {
                        @Override
                        public void onSuccess(ConfirmOrderResult result) {
                            BigDecimal needMoneyB = new BigDecimal(result.getMoney());
                            // Example: money "25.50" and user_money "20" compare as 20 < 25.50, so
                            // isMoneyEnough is false. The raw strings, not the BigDecimals, go to
                            // the view.
                            BigDecimal userMoneyB = new BigDecimal(result.getUser_money());
                            // compareTo ignores scale, so "10.0" against "10.00" gives 0. An equal
                            // balance covers the order.
                            boolean isMoneyEnough = userMoneyB.compareTo(needMoneyB) >= 0;
                            mView.confirmResult(result.getOrder_sn(), result.getMoney(), result.getUser_money(), isMoneyEnough);
                        }
                    });
        }
    }

    @Override
    public void onPay(String order_sn, int pay_type) {
        OrderModel.getInstance().payment(order_sn, pay_type, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity entity) {
                // The branch follows the pay type in the server reply, not the pay_type argument.
                // Any other value gives the view no call.
                switch (entity.getPay_type()) {
                    case ConfigModel.PAY_TYPE_WX: {
                        mView.setWXPayResult(1);
                        // No verification request runs in this branch; the order number is saved
                        // on App.model before the pay call starts.
                        App.model.setOrdersn(entity.getOrder_sn());
                        WxPayHelper.getInstance().pay(mView.getContext(), entity.getWx());
                    }
                    break;

                    case ConfigModel.PAY_TYPE_ALI: {
                        // 支付宝回调后重新验证支付结果
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), entity.getAlipay(), result -> {
                            ConfigModel.getInstance().verificationPayResult(entity.getOrder_sn(), entity.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                                @Override
                                public void onSuccess(VerificationPayResult result) {
                                    mView.payResult(result);
                                }
                            });
                        });
                    }
                    break;

                    case ConfigModel.PAY_TYPE_BALANCE: {// 直接视为支付成功
                        mView.showToast("支付成功");
                        // A null result marks the balance case, so payResult must accept null.
                        mView.payResult(null);
                    }
                    break;
                }
            }
        });
    }
}
