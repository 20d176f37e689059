/*
 * Shows the wallet balance and links to the recharge and record screens. The balance is fetched
 * from WalletModel's shared instance each time the screen resumes, and the callback writes the
 * returned money text into tvMoney. Clicks on the details row and on the recharge button open
 * their screens; each is throttled to the first click per second and bound to the activity's
 * lifetime. No presenter or view is created, so both factory methods return null.
 */
package com.lm.zhanghe.wallet;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.lm.zhanghe.wallet.entity.WalletEntity;
import com.lm.zhanghe.wallet.mvp.WalletModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.concurrent.TimeUnit;

public class WalletActivity extends BaseMvpAcitivity {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_money_details)
    LinearLayout llMoneyDetails;

    @Override
    public int getContentId() {
        return R.layout.wallet_activity;
    }

    @Override
    protected void initWidget() {
        // The title bar's back button closes the screen. Other actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // throttleFirst passes the first click and drops the rest of that one-second window, so a
        // quick double tap opens only one record screen.
        RxView.clicks(llMoneyDetails)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLife())
                .subscribe(o -> gotoActivity(WalletRechargeRecordActivity.class));
        RxView.clicks(tvRecharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLife())
                .subscribe(o -> gotoActivity(WalletRechargeActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the balance on every resume, so coming back from the recharge screen shows a
        // fresh figure.
        processLogic();
    }

    @Override
    protected void processLogic() {

        WalletModel.getInstance()
                .getMoney(new SimpleCallBack<WalletEntity>() {

                    // An error leaves the previously shown balance text unchanged and says why.
                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(WalletEntity entity) {
                        tvMoney.setText(entity.getMoney());

                    }
                });


    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // No presenter is used here, because the balance request goes straight to the model.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
