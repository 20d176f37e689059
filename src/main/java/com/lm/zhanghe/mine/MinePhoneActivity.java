/*
 * Screen for changing the account's phone number. It checks the typed number and asks the
 * presenter to send a verification code, then counts down sixty seconds on the get-code button. On
 * submit it passes the number and the code to the presenter. The presenter reports back through
 * getCodeSuccess and submitSuccess, which show toasts, and a successful submit closes the screen.
 */
package com.lm.zhanghe.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.RegexUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.zhanghe.R;
import com.lm.zhanghe.mine.mvp.contract.MinePhoneContract;
import com.lm.zhanghe.mine.mvp.presenter.MinePhonePresenter;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MinePhoneActivity extends BaseMvpAcitivity<MinePhoneContract.View, MinePhoneContract.presenter> implements MinePhoneContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    public MinePhoneContract.presenter createPresenter() {
        return new MinePhonePresenter();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        // the title bar's back button closes the screen
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The code request fires as soon as the trimmed number passes the format check. The
        // countdown starts at once and does not wait for getCodeSuccess. An invalid number yields
        // an empty stream, so nothing counts down.
        RxView.clicks(tvGetCode)
                .compose(bindToLife())
                .flatMap(o -> {
                    String phone = tvPhone.getText().toString().trim();
                    if (!RegexUtils.isMobileExact(phone)) {
                        showToast("请输入正确的手机号");
                        return Observable.empty();
                    }
                    mPresenter.getCode(phone);
                    return Observable.just(true);
                })
                .flatMap(aBoolean -> {
                    // The button stays disabled for the whole countdown, so taps cannot start a
                    // second countdown until it reaches zero.
                    RxView.enabled(tvGetCode).accept(false);
                    RxTextView.text(tvGetCode).accept("重新发送(60)s");
                    // The interval emits 0..59 starting immediately, and the map turns these into
                    // 59..0. For example, tick 0 shows 59, and tick 59 gives 0, which re-enables
                    // the button. Ticks run on the io scheduler, so the stream hops to the main
                    // thread before touching views.
                    return Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                            .take(60)
                            .compose(bindToLife())
                            .map(aLong -> 60 - (aLong + 1));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong == 0) {
                        RxView.enabled(tvGetCode).accept(true);
                        RxTextView.text(tvGetCode).accept("获取验证码");
                    } else {
                        RxTextView.text(tvGetCode).accept("重新发送(" + aLong + ")s");
                    }
                });

        // throttleFirst drops taps within two seconds of an accepted one. The check below only
        // rejects empty, untrimmed fields.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    if (StringUtils.isEmpty(tvPhone.getText().toString()) || StringUtils.isEmpty(tvCode.getText().toString())) {
                        showToast("请填写信息完整后再提交");
                        return;
                    }
                    mPresenter.submit(tvPhone.getText().toString(), tvCode.getText().toString());
                });
    }

    @Override
    public void submitSuccess(String message) {
        showToast("修改成功");
        finish();
    }

    @Override
    public void getCodeSuccess() {
        showToast("验证码发送成功");
    }

    @Override
    public MinePhoneContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.mine_phone_activity;
    }


}
