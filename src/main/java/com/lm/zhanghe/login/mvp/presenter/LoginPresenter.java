/*
 * Turns view requests into LoginModel and ConfigModel calls and routes their replies back to the
 * view. Login and phone binding share one callback, so both end in loggedIn. loggedIn either
 * stores the session in App.model or moves to the phone-binding step. Success callbacks call mView
 * directly, so they expect the view to still be attached when a reply arrives.
 */
package com.lm.zhanghe.login.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.lm.zhanghe.login.fragment.LoginWithBinderPhone;
import com.lm.zhanghe.login.mvp.LoginModel;
import com.lm.zhanghe.login.mvp.contract.LoginContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    @Override
    public void login(String phone, String code, String pass) {
        LoginModel.getInstance().login(phone, code, pass, loginCallBack());
    }

    @Override
    public void bindPhone(String phone, String code, String temporaryId) {
        // Shares loginCallBack with login because a binding reply carries the same LoginEntity and
        // finishes the login the same way.
        LoginModel.getInstance().bindPhone(phone, code, temporaryId, loginCallBack());
    }

    @Override
    public void setPass(String pass) {
        LoginModel.getInstance().setPass(pass, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Passes null as a plain done signal, so setData implementations reached here must
                // accept a null entity.
                mView.setData(null);
            }
        });
    }

    @Override
    public void getCode(String phone, int type) {
        ConfigModel.getInstance().getCode(phone, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.getCodeSuccess();
            }
        });
    }

    private SimpleCallBack<LoginEntity> loginCallBack() {
        return new SimpleCallBack<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity entity) {
                loggedIn(entity);
            }

            @Override
            public void onError(ApiException e) {
                // super.onError runs first so the default error handling still happens before the
                // view is told.
                super.onError(e);
                mView.loginFailed();
            }
        };
    }

    /**
     * band_mobile 0: the account has no phone yet, so the temporary id is kept on the activity and
     * the binding step shown. Otherwise the session is stored before the view hears of it.
     */
    void loggedIn(LoginEntity entity) {
        if (entity.getBand_mobile() == 0) {
            // Relies on the view's context being a LoginActivity; any other host fails with
            // ClassCastException.
            LoginActivity activity = (LoginActivity) mView.getContext();
            activity.setTemporary_id(entity.getTemporary_id());
            activity.addFragment(new LoginWithBinderPhone());
            return;
        }
        App.model.setAccessToken(entity.getAccess_token());
        App.model.setUID(entity.getUser_id());
        // set_pwd 1 stores false and any other value stores true; for example, set_pwd 0 gives
        // true.
        App.model.setSetpass(entity.getSet_pwd() != 1);
        mView.setData(entity);
    }
}
