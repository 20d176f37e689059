/*
 * Settings screen that reads and writes shared app state through App.model and App.getModel(). The
 * sound checkbox mirrors and updates the push-voice flag. The password row opens one of two
 * screens depending on whether a password is already set. Four rows open the same web-view route,
 * each with a URL from the model, and the charges row opens ChargesActivity for the stored city.
 * Logout calls the server and clears the stored token and uid only on success. Every click stream
 * drops repeat clicks for a second and is composed through bindToLife.
 */
package com.lm.zhanghe.setting;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.ChargesActivity;
import com.lm.zhanghe.login.ForgotPassActivity;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.mvp.LoginModel;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.cb_set_sound)
    CheckBox cbSetSound;
    @BindView(R.id.ll_set_psw)
    LinearLayout llSetPsw;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initWidget() {
        // Only the title bar's back button closes the screen.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The checkbox starts from the stored flag. RxBinding's checkedChanges also emits the
        // current state on subscription, so the stored value is written back and applied once when
        // the screen opens.
        cbSetSound.setChecked(App.getModel().getPushVoice());
        RxCompoundButton.checkedChanges(cbSetSound)
                .compose(bindToLife())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The model flag is updated first. Then the no-argument App.setPushVoice()
                        // is called, so it runs after the new value is stored.
                        App.getModel().setPushVoice(aBoolean);
                        App.getInstance().setPushVoice();
                    }
                });

        RxView.clicks(llSetPsw)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // getSetPass false leads to SettingPswActivity, to set a password. True leads
                    // to ForgotPassActivity.
                    if (!App.model.getSetPass()) {
                        gotoActivity(SettingPswActivity.class);
                    } else {
                        gotoActivity(ForgotPassActivity.class);
                    }
                });
        RxView.clicks(llAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // Each web-view row passes its URL under the "url" key. The model value is
                    // forwarded exactly as stored, with no check for null or empty.
                    ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                            .withString("url", App.model.getServerTerms())
                            .navigation();
                });
        RxView.clicks(llStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // Unlike the web-view rows, this one uses an explicit Intent. It passes the
                    // model's city under the "city" extra.
                    Intent intent = new Intent(SettingActivity.this, ChargesActivity.class);
                    intent.putExtra("city", App.model.getCITY());
                    startActivity(intent);
                });

        RxView.clicks(llAbout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                            .withString("url", App.model.getAboutUs())
                            .navigation();
                });

        RxView.clicks(llUserAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                            .withString("url", App.getModel().getUserTreaty())
                            .navigation();
                });
        RxView.clicks(llPrivacyPolicy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                            .withString("url", App.getModel().getPrivacyPolicy())
                            .navigation();
                });
        RxView.clicks(tvLogout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // The server call comes first. Local credentials are touched only in onSuccess
                    // below.
                    LoginModel.getInstance().loginOut(new SimpleCallBack<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            // The token and uid are reset to empty strings before the login screen
                            // opens, so any code reading the model there sees the logged-out
                            // state.
                            App.model.setAccessToken("");
                            App.model.setUID("");
                            gotoActivity(LoginActivity.class);
                            // finish removes the settings screen, so going back from login does
                            // not return to it.
                            finish();
                        }

                        // On failure nothing is cleared and the user stays on this screen, told why.
                        @Override
                        public void onError(ApiException e) {
                            showToast(e.getMessage());
                        }
                    });

                });
    }

    @Override
    protected void processLogic() {

    }
}
