/*
 * The presenter submits a phone and a code; the view is told of success with a message string.
 */
package com.lm.zhanghe.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineInfoContract {
    interface presenter extends BaseContract.BasePresenter<View> {
        void submit (String phone,String code);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String message);
    }
}
