/*
 * The presenter submits a new nickname; the view hears back through submitSuccess with a message
 * string.
 */
package com.lm.zhanghe.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineNickNameContract {
    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String nickName);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String message);
    }
}
