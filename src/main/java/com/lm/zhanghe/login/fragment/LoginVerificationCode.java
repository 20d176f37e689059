/*
 * Screen where the user types the SMS code sent to the phone number held by LoginActivity. A
 * 60-second countdown gates the resend link. A complete 4-character code is stored on the activity
 * and sent in one of two ways: as a code login when the activity's from is 1, or as a phone
 * binding with the activity's temporary id when from is 0. The presenter answers through setData
 * or loginFailed. setData either pushes LoginSetPass when set_pwd is 1, or finishes the activity,
 * starting MainActivity first when the activity's type is non-empty.
 */
package com.lm.zhanghe.login.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.zhanghe.R;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.home.MainActivity;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.lm.zhanghe.login.mvp.contract.LoginContract;
import com.lm.zhanghe.login.mvp.presenter.LoginPresenter;

public class LoginVerificationCode extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_to_phone)
    TextView tvSendToPhone;
    @BindView(R.id.verification)
    VerificationCodeInput verification;
    @BindView(R.id.tv_send_after)
    TextView tvSendAfter;

    private LoginActivity mLoginActivity;
    private CountDownTimer mCountDownTimer;
    /**
     * Cleared on a complete 4-character entry and set back by loginFailed, so no other entry sends
     * a request while one is on its way or after one succeeded.
     */
    private boolean once = true;

    @Override
    protected void initWidget() {
        mLoginActivity = (LoginActivity) getActivity();
        ivBack.setOnClickListener(view -> mLoginActivity.finish());
        // The number shown is read from LoginActivity, where the previous screen stored it before
        // adding this fragment.
        tvSendToPhone.setText("验证码已发送至" + mLoginActivity.getPhone());
        // 60-second resend countdown; retry becomes clickable when it ends
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the number of milliseconds left, so integer division shows whole seconds:
                // the first tick, at 60000, shows 60, and 59500 shows 59.
                tvSendAfter.setText(l / 1000 + "秒后重试");
                // The link is disabled on every tick so it cannot be clicked while the countdown
                // runs.
                tvSendAfter.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvSendAfter.setText("点击重试");
                tvSendAfter.setEnabled(true);
                // The resend listener is attached only after the countdown ends. It asks the
                // presenter for a verification-type code for the same phone number.
                tvSendAfter.setOnClickListener(view -> mPresenter.getCode(mLoginActivity.getPhone(), ConfigModel.CODE_TYPE_VERIFICATION));
            }
        }.start();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initEventAndData() {
        verification.setOnCompleteListener(smsCode -> {
            // The entered code is shown as a toast on every completion, before the length check.
            showToast(smsCode);
            // Only a 4-character code triggers a request, and none while one is on its way; a
            // failed one lets the next code go (loginFailed).
            if (smsCode.length() == 4 && once) {
                once = false;
                LogUtils.e("验证码已输入");
                // The code is stored on the activity before the request is sent, whatever the
                // request's outcome.
                mLoginActivity.setCode(smsCode);
                // When from is 1, the code is sent as a login with an empty password. When from is
                // 0, it is sent as a binding with the temporary id from an earlier step. Any other
                // value sends nothing and leaves once false.
                if (mLoginActivity.getFrom() == 1) {
                    mPresenter.login(mLoginActivity.getPhone(), smsCode, "");
                } else if (mLoginActivity.getFrom() == 0) {
                    mPresenter.bindPhone(mLoginActivity.getPhone(), smsCode, mLoginActivity.getTemporary_id());
                }
            }
        });
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer started in initWidget is cancelled here so ticks stop updating views after the
        // fragment is destroyed. The null check covers destruction before initWidget assigned the
        // timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void setData(LoginEntity entity) {
        // A value of exactly 1 pushes LoginSetPass and keeps the activity open. Any other value
        // shows a success toast and closes the activity.
        if (entity.getSet_pwd() == 1) {
            mLoginActivity.addFragment(new LoginSetPass());
        } else {
            showToast("登陆成功");
            // MainActivity is started only when the activity's type is non-empty. If type is null
            // or "", the activity just closes.
            if (!TextUtils.isEmpty(mLoginActivity.type)) {
                startActivity(new Intent(getContext(), MainActivity.class));
            }
            mLoginActivity.finish();
        }

    }

    @Override
    public void loginFailed() {
        // Resets the guard so the next complete 4-character code is sent.
        once = true;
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
        return R.layout.login_fragment_verification_code;
    }
}
