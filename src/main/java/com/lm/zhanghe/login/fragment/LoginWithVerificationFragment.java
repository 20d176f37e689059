/*
 * Validates a typed phone number locally and asks the presenter for a verification code. On
 * success it records the phone and a from flag on the hosting LoginActivity, then stacks the next
 * step. The fragment relies on being attached to a LoginActivity, which it casts once in
 * initWidget and uses again when the code reply arrives.
 */
package com.lm.zhanghe.login.fragment;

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

/**
 * First step of code login: requests a code of type 1 for the phone, then adds
 * LoginVerificationCode with from 1.
 */
public class LoginWithVerificationFragment extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Set in initWidget; getCodeSuccess uses it, so that callback assumes initWidget has already
     * run.
     */
    private LoginActivity mLoginActivity;

    @Override
    protected void initWidget() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mLoginActivity = (LoginActivity) getActivity();
        ivBack.setOnClickListener(view -> mLoginActivity.onBackPressed());
        tvGetCode.setOnClickListener(view -> {
            String phone = etPhone.getText().toString();
            // Accepts only 11 characters starting with 1: "13800000000" passes, while a
            // 10-character number or "23800000000" shows a toast and stops. Characters other than
            // the first are not checked.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                showToast("请输入正确的手机号码");
                return;
            }
            // Stored on the activity before the request goes out, so it is already set when
            // getCodeSuccess adds the next step.
            mLoginActivity.setPhone(phone);
            mPresenter.getCode(phone, ConfigModel.CODE_TYPE_VERIFICATION);
        });
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public void getCodeSuccess() {
        mLoginActivity.setFrom(1);
        mLoginActivity.addFragment(new LoginVerificationCode());
    }

    @Override
    public void setData(LoginEntity entity) {
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.LoginView createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.login_fragment_with_code;
    }
}
