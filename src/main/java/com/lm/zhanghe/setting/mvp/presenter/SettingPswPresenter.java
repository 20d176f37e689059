/*
 * Implements the password presenter by passing the submitted string straight back to the attached
 * view, with no request or check.
 */
package com.lm.zhanghe.setting.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.setting.mvp.contract.SettingPswContract;

public class SettingPswPresenter extends BasePresenter<SettingPswContract.View> implements SettingPswContract.presenter {
    @Override
    public void submit(String pass) {
        mView.submitSuccess(pass);
    }
}
