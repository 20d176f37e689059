/*
 * Screen where the user enters a phone number to bind. The get-code button saves the number on
 * LoginActivity and requests a bind-phone code directly from ConfigModel, without going through
 * the presenter. Only when that request succeeds does it set the activity's from to 0 and push
 * LoginVerificationCode, which then sends the binding request.
 */
package com.lm.zhanghe.login.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.zhanghe.R;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.lm.zhanghe.login.mvp.contract.LoginContract;
import com.lm.zhanghe.login.mvp.presenter.LoginPresenter;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.Objects;

public class LoginWithBinderPhone extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    LoginActivity mLoginActivity;

    @Override
    protected void initWidget() {
        mLoginActivity = (LoginActivity) getActivity();
        // Back uses getActivity() rather than mLoginActivity; requireNonNull throws if the
        // fragment is detached when the button is clicked.
        ivBack.setOnClickListener(view -> Objects.requireNonNull(getActivity()).finish());
        tvGetCode.setOnClickListener(view -> {
            // Only emptiness is checked here; any non-empty text is saved and sent.
            if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                // The number is saved before the request is sent, so the activity holds it even if
                // the request fails.
                mLoginActivity.setPhone(etPhone.getText().toString());
                ConfigModel.getInstance().getCode(etPhone.getText().toString(), ConfigModel.CODE_TYPE_BIND_PHONE_NUM, new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Setting from to 0 makes LoginVerificationCode send bindPhone with the
                        // activity's temporary id instead of a login.
                        mLoginActivity.setFrom(0);
                        mLoginActivity.addFragment(new LoginVerificationCode());
                    }
                });
            } else {
                showToast("手机号不能为空");
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void setData(LoginEntity entity) {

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
        return R.layout.login_fragment_binder_phone;
    }
}
