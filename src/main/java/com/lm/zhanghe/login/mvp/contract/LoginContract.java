package com.lm.zhanghe.login.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.login.entity.LoginEntity;

/**
 * Shared by every login step. A login or binding result arrives in setData; a sent code in
 * getCodeSuccess.
 */
public interface LoginContract {
    interface LoginView extends BaseContract.BaseView {
        void setData(LoginEntity entity);

        void getCodeSuccess();

        /** A login or binding request failed; its message was shown. */
        default void loginFailed() {
        }
    }

    interface LoginPresenter extends BaseContract.BasePresenter<LoginView> {
        /** An empty code means password login, otherwise code login. */
        void login(String phone, String code, String pass);

        void bindPhone(String phone, String code, String temporaryId);

        void setPass(String pass);

        void getCode(String phone, int type);
    }
}
