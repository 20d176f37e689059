package com.lm.zhanghe.wallet.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.configmodel.entity.VerificationPayResult;

/**
 * Recharge: the presenter creates the order and reports the verified pay result.
 */
public interface WalletRechargeContract {
    interface View extends BaseContract.BaseView {
        void submitSuccess(VerificationPayResult result);

        void showSuccess(String msg);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String money, String payType);
    }
}
