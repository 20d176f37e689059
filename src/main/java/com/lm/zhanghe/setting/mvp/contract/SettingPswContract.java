/*
 * Declares the password screen's view and presenter pair: the presenter takes a password and
 * answers through submitSuccess on the view.
 */
package com.lm.zhanghe.setting.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface SettingPswContract {
    interface View extends BaseContract.BaseView {
        void submitSuccess(String result);
    }

    interface presenter extends BaseContract.BasePresenter<SettingPswContract.View> {
        void submit(String pass);
    }
}
