/*
 * Lets a user request a verification code for a phone number and submit a new password with that
 * code. Both calls go straight to singleton models with no presenter. A successful reset toasts
 * and closes the screen, and the title bar's left button closes it too.
 */
package com.lm.zhanghe.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.login.mvp.LoginModel;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * Sets a new password for a phone, proven by a code of type 3; closes on success.
 */
public class ForgotPassActivity extends BaseMvpAcitivity<BaseContract.BaseView, BaseContract.BasePresenter<BaseContract.BaseView>> {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void initWidget() {
        // Other title-bar actions are ignored, so only the left button leaves.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(view -> {
            String phone = etPhone.getText().toString();
            // The check looks only at length 11 and a leading '1'. "13800000000" passes, while
            // "23800000000" or a 10-character entry shows the toast.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                showToast("请输入正确的手机号码");
                return;
            }
            // Requests the code with the forget-or-modify type, which the reset below expects.
            // Only success gives feedback here.
            ConfigModel.getInstance().getCode(phone, ConfigModel.CODE_TYPE_FORGET_OR_MODIFY, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    showToast("验证码发送成功");
                }
            });
        });
        tvOk.setOnClickListener(view -> {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            String pass = etPass.getText().toString();
            // Submit checks only for empty fields. The phone format is not checked again at this
            // point.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pass)) {
                showToast("请填写信息完整后再提交");
                return;
            }
            LoginModel.getInstance().resetPass(phone, code, pass, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    showToast("密码修改成功");
                    // The screen closes only after the server confirms, so a failed reset leaves
                    // the inputs in place.
                    finish();
                }
            });
        });
    }

    /**
     * Empty because nothing is loaded on entry.
     */
    @Override
    protected void processLogic() {
    }

    @Override
    public int getContentId() {
        return R.layout.login_forgot_pass_activity;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public BaseContract.BasePresenter<BaseContract.BaseView> createPresenter() {
        return null;
    }
}
