/*
 * Phone-and-password login screen, which also links to other login routes. A single onClick
 * handler serves every tappable view by id: back closes the activity, forgot opens
 * ForgotPassActivity, login checks the fields and the agreement checkbox before calling the
 * presenter, and the code link pushes LoginWithVerificationFragment onto LoginActivity. The
 * agreement and privacy links open a web view route with URLs from App's model. A successful login
 * reaches setData, which finishes LoginActivity, starting MainActivity first when the activity's
 * type is non-empty.
 */
package com.lm.zhanghe.login.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.MainActivity;
import com.lm.zhanghe.login.ForgotPassActivity;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.lm.zhanghe.login.mvp.contract.LoginContract;
import com.lm.zhanghe.login.mvp.presenter.LoginPresenter;

import java.util.Objects;

public class LoginWithPassword extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_forgot)
    TextView tvForgot;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_wx)
    TextView tvLoginWx;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    private LoginActivity mLoginActivity;

    @Override
    protected void initWidget() {
        // The cast requires a LoginActivity host; setData and the code-login branch both use this
        // field.
        mLoginActivity = (LoginActivity) getActivity();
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
        // MainActivity is started only when LoginActivity's type is non-empty; otherwise the
        // activity just closes. The entity itself is not read.
        if (!TextUtils.isEmpty(mLoginActivity.type)) {
            startActivity(new Intent(getContext(), MainActivity.class));
        }
        mLoginActivity.finish();

    }

    /**
     * Each listed id is routed to this one handler. tv_privacy_policy has no field in this class
     * but is handled in the last case.
     */
    @OnClick({R.id.tv_privacy_policy, R.id.tv_agreement, R.id.tv_forgot, R.id.tv_login, R.id.tv_login_wx, R.id.tv_login_code, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_forgot:
                gotoActivity(ForgotPassActivity.class);
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString();
                String pass = etPass.getText().toString();
                // A number passes only if it is exactly 11 characters long and starts with "1".
                // For example, 12345678901 passes, while 1234567890 (10 characters) and
                // 21234567890 fail. The remaining characters are not checked.
                if (phone.length() != 11 || !phone.startsWith("1")) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The checks run in order (phone, password, agreement) and each returns with its
                // own toast, so only the first problem is reported.
                if (TextUtils.isEmpty(pass)) {
                    showToast("请输入密码");
                    return;
                }
                if (!cb.isChecked()) {
                    showToast("请先阅读并同意用户协议以及隐私政策");
                    return;
                }
                // This is the same presenter call as the code login, with an empty code and the
                // password filled in instead.
                mPresenter.login(phone, "", pass);
                break;
            case R.id.tv_login_wx:
                // This button only shows a toast; no request is made.
                showToast("微信");
                break;
            case R.id.tv_login_code:
                // requireNonNull throws if initWidget has not yet stored the activity.
                Objects.requireNonNull(mLoginActivity).addFragment(new LoginWithVerificationFragment());
                break;
            case R.id.tv_agreement:
                // The URL is read from App's model at click time and passed under the key "url".
                withValueActivity("/goodsLaLa/webViewActivity")
                        .withString("url", App.getModel().getUserTreaty())
                        .navigation();
                break;
            case R.id.tv_privacy_policy:
                withValueActivity("/goodsLaLa/webViewActivity")
                        .withString("url", App.getModel().getPrivacyPolicy())
                        .navigation();
                break;
        }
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
        return R.layout.login_fragment_with_pass;
    }
}
