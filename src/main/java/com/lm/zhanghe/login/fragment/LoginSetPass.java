/*
 * Screen where a user who has just logged in can set a password or skip that step. A non-empty
 * entry sets App.model's setpass flag to true and sends the text through the presenter's setPass.
 * The presenter's success answer arrives in setData, which closes the hosting LoginActivity. Skip
 * sets the flag to false and closes the activity at once.
 */
package com.lm.zhanghe.login.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.lm.zhanghe.login.mvp.contract.LoginContract;
import com.lm.zhanghe.login.mvp.presenter.LoginPresenter;

public class LoginSetPass extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private LoginActivity mLoginActivity;

    @Override
    protected void initWidget() {
        // The cast requires this fragment to be hosted by a LoginActivity. Both click listeners
        // and setData use this field to close the activity.
        mLoginActivity = (LoginActivity) getActivity();
    }

    @Override
    protected void processLogic() {
        tvOk.setOnClickListener(view -> {
            // On this layout the field etPhone holds the password text. Only an empty string is
            // rejected; no length or format rule applies.
            String pass = etPhone.getText().toString();
            if (!TextUtils.isEmpty(pass)) {
                // The flag is recorded before the request is sent, whatever the request's outcome.
                App.model.setSetpass(true);
                mPresenter.setPass(pass);
            } else {
                showToast("请输入密码");
            }
        });
    }

    @Override
    protected void initEventAndData() {
        tvSkip.setOnClickListener(view -> {
            App.model.setSetpass(false);
            mLoginActivity.finish();
        });
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void setData(LoginEntity entity) {
        // Any success answer ends the flow; the entity's contents are not read.
        mLoginActivity.finish();
    }

    @Override
    public LoginContract.LoginView createView() {
        return this;
    }

    @Override
    public void getCodeSuccess() {
    }

    @Override
    public int getContentId() {
        return R.layout.login_fragment_setpass;
    }
}
