/*
 * Creates a wallet recharge order and starts the payment with the channel the server reports.
 * submit sends Wallet 1002; when the reply's pay_type is WeChat, the order number is stored in
 * App.model and WxPayHelper starts the WeChat flow, whose result arrives outside this presenter.
 * Any other pay_type is paid through AliPayHelper, and when that call returns, the presenter asks
 * ConfigModel to verify the order with the server and passes the verified result to the view's
 * submitSuccess.
 */
package com.lm.zhanghe.wallet.mvp.presenter;

import android.app.Activity;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.configmodel.entity.VerificationPayResult;
import com.lm.zhanghe.pay.PaymentEntity;
import com.lm.zhanghe.pay.alipay.AliPayHelper;
import com.lm.zhanghe.pay.wxpay.WxPayHelper;
import com.lm.zhanghe.wallet.mvp.WalletModel;
import com.lm.zhanghe.wallet.mvp.contract.WalletRechargeContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class WalletRechargePresenter extends BasePresenter<WalletRechargeContract.View> implements WalletRechargeContract.presenter {

    @Override
    public void submit(String money, String payType) {
        WalletModel.getInstance().recharge(money, payType, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity entity) {
                if (entity.getPay_type() == ConfigModel.PAY_TYPE_WX) {
                    // WeChat reports back through WXPayEntryActivity (WalletRechargeActivity.wxPayResult).
                    App.model.setOrdersn(entity.getOrder_sn());
                    // The order number is stored before this call because nothing here waits for
                    // the WeChat result.
                    WxPayHelper.getInstance().pay(mView.getContext(), entity.getWx());
                } else {
                    // The cast needs the view's context to be an Activity, since AliPayHelper.pay
                    // takes one; the order is then verified with the server by its number and pay
                    // type, and only that answer reaches the view.
                    AliPayHelper.getInstance().pay((Activity) mView.getContext(), entity.getAlipay(), result ->
                            ConfigModel.getInstance().verificationPayResult(entity.getOrder_sn(), entity.getPay_type(),
                                    new SimpleCallBack<VerificationPayResult>() {
                                        @Override
                                        public void onSuccess(VerificationPayResult r) {
                                            mView.submitSuccess(r);
                                        }
                                    }));
                }
            }
        });
    }
}
