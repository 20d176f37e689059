/*
 * The presenter requests a verification code for a phone and submits the phone plus the code; the
 * view gets one callback for each success.
 */
package com.lm.zhanghe.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MinePhoneContract {
    interface presenter extends BaseContract.BasePresenter<View> {
        void getCode(String phone);
        void submit (String phone,String code );
   }

    interface View extends BaseContract.BaseView {
        void getCodeSuccess();
        void submitSuccess(String message);
    }
}
