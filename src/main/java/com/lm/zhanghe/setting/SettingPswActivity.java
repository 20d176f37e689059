/*
 * Screen with one text field and a confirm button. On confirm, it passes the field's text to
 * SettingPswPresenter.submit. The presenter reports back through submitSuccess, which shows the
 * returned message and closes the screen. Unlike the other settings screens, it supplies both a
 * presenter and itself as the view. The confirm button drops repeat clicks for two seconds.
 */
package com.lm.zhanghe.setting;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.zhanghe.R;
import com.lm.zhanghe.setting.mvp.contract.SettingPswContract;
import com.lm.zhanghe.setting.mvp.presenter.SettingPswPresenter;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

public class SettingPswActivity extends BaseMvpAcitivity<SettingPswContract.View, SettingPswContract.presenter> implements SettingPswContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * A new presenter is created for this screen. The base class is expected to attach it to the
     * view returned by createView.
     */
    @Override
    public SettingPswContract.presenter createPresenter() {
        return new SettingPswPresenter();
    }


    @Override
    public int getContentId() {
        return R.layout.setting_psw_activity;
    }


    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        RxView.clicks(tvOk)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // An empty field stops here with a toast, and the presenter is not called.
                    if (StringUtils.isEmpty(etPhone.getText().toString())) {
                        showToast("请填写密码");
                        return;
                    }
                    // The text is read again at submit time, so the value sent is whatever the
                    // field holds after the empty check.
                    mPresenter.submit(etPhone.getText().toString());
                });
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Called by the presenter. It shows the message it receives, then closes the screen.
     */
    @Override
    public void submitSuccess(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * The activity is its own view, so presenter callbacks such as submitSuccess arrive here.
     */
    @Override
    public SettingPswContract.View createView() {
        return this;
    }
}
