/*
 * Lets the user enter a recharge amount, pick WeChat or Alipay, and submit it through
 * WalletRechargePresenter, which answers through submitSuccess. payType holds the chosen method,
 * and choiceMode keeps it in step with the two check boxes. WeChat is selected when the widgets
 * are set up. The shared wxPayResult lets outside code report a finished WeChat payment: it is
 * reset to -1 when the view is created, and a value of 1 closes the screen on resume. The
 * agreement row opens the password settings screen.
 */
package com.lm.zhanghe.wallet;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.zhanghe.R;
import com.lm.zhanghe.configmodel.entity.VerificationPayResult;
import com.lm.zhanghe.setting.SettingPswActivity;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.lm.zhanghe.wallet.mvp.contract.WalletRechargeContract;
import com.lm.zhanghe.wallet.mvp.presenter.WalletRechargePresenter;

import java.util.concurrent.TimeUnit;

public class WalletRechargeActivity extends BaseMvpAcitivity<WalletRechargeContract.View, WalletRechargeContract.presenter> implements WalletRechargeContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money_num)
    EditText tvMoneyNum;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    private String payType = "";
    /**
     * It is public and static, so code outside this instance can set it; this class only resets it
     * to -1 and reads it in onResume.
     */
    public static int wxPayResult = -1;

    @Override
    public int getContentId() {
        return R.layout.wallet_recharge_activity;
    }

    @Override
    public WalletRechargeContract.presenter createPresenter() {
        return new WalletRechargePresenter();
    }

    @Override
    public WalletRechargeContract.View createView() {
        // Clearing the shared result here keeps a 1 left by an earlier recharge from closing this
        // screen in onResume.
        wxPayResult = -1;
        return this;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Selecting WeChat here means payType is "1" rather than empty before any tap.
        choiceMode(true);
        RxView.clicks(llWx)
                .compose(this.bindToLife())
                .subscribe(o -> {
                    Log.e(WalletRechargeActivity.class.getName(), "onClick wxPayResult=" + wxPayResult);
                    choiceMode(true);
                });
        RxView.clicks(llAlipay)
                .compose(this.bindToLife())
                .subscribe(o -> {
                    choiceMode(false);
                });
        RxView.clicks(tvRecharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLife())
                .subscribe(o -> {
                    // Only an empty amount is rejected here; any other text goes to the presenter
                    // exactly as typed.
                    if (StringUtils.isEmpty(tvMoneyNum.getText().toString())) {
                        showToast("请填写充值金额");
                        return;
                    }
                    mPresenter.submit(tvMoneyNum.getText().toString(), payType);
                });


        RxView.clicks(llAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLife())
                .subscribe(o -> {
                    gotoActivity(SettingPswActivity.class);
                });


        // Checking Alipay selects it, and unchecking it hands the choice to WeChat, so one box
        // stays checked. choiceMode's setChecked calls fire these listeners again, but the second
        // pass reaches the same choice. setChecked on a box already in that state fires nothing,
        // so the loop ends.
        cbAli.setOnCheckedChangeListener((buttonView, isChecked) -> {
            choiceMode(!isChecked);
        });
        // This mirrors the Alipay listener: checking WeChat selects it, and unchecking it selects
        // Alipay.
        cbWeixin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            choiceMode(isChecked);
        });
    }


    @Override
    protected void processLogic() {

    }


    // payType "1" selects WeChat, "2" selects Alipay
    private void choiceMode(boolean isWx) {

        payType = isWx ? "1" : "2";
        cbWeixin.setChecked(isWx);
        cbAli.setChecked(!isWx);

    }

    @Override
    public void submitSuccess(VerificationPayResult result) {
        LogUtils.e("entity", result.toString());
        // Only status 1 counts as paid and closes the screen; any other status keeps the screen
        // open for another try.
        if (result.getStatus() == 1) {
            mView.showSuccess("支付成功");
            finish();
        } else {
            mView.showSuccess("支付失败");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When outside code reports a finished WeChat payment with the value 1, the screen closes
        // as the user returns to it.
        if (wxPayResult == 1) {
            finish();
        }
    }
}
