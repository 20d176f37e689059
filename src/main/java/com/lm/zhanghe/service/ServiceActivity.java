/*
 * Customer-service screen. It wires the title bar's back button and five tappable areas, and
 * writes a fixed service phone number into its text view. Each tap stream is throttled and
 * composed through the base class's bindToLife, and every one of the five opens
 * SettingPswActivity. No presenter or view is supplied, and processLogic has nothing to load.
 */
package com.lm.zhanghe.service;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.setting.SettingPswActivity;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

public class ServiceActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_call_car)
    LinearLayout llCallCar;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    @BindView(R.id.iv_oline)
    ImageView ivOline;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Returns null because this screen uses no presenter.
     */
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
        return R.layout.service_activity;
    }

    @Override
    protected void initWidget() {
        // Only the title bar's back button closes the screen; other actions are ignored.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // throttleFirst lets through the first click and drops any others within the next second.
        // For example, taps at 0 s, 0.4 s and 1.2 s let through only the first and third, so a
        // fast double tap opens one screen, not two.
        RxView.clicks(llCallCar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    gotoActivity(SettingPswActivity.class);
                });
        RxView.clicks(llMoney)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    gotoActivity(SettingPswActivity.class);
                });
        RxView.clicks(llAfterSale)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    gotoActivity(SettingPswActivity.class);
                });
        RxView.clicks(llOther)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    gotoActivity(SettingPswActivity.class);
                });

        // The image view gets the same throttled handling and destination as the four rows above.
        RxView.clicks(ivOline)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    gotoActivity(SettingPswActivity.class);
                });

        // The number is only displayed here; no handler on this screen dials it.
        tvServiceMobile.setText("400-1234567890");
    }

    @Override
    protected void processLogic() {

    }
}
