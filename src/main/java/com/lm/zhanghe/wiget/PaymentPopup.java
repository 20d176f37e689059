/*
 * Shows a bottom popup where the user picks one of three payment methods for a given amount and
 * confirms. The chained setters store whether balance payment is allowed and the balance text, and
 * init reads both, so they must be called before it. init builds the view and wires the rows to
 * setCheck, which keeps one checkbox ticked and records payType. When OK is pressed with a choice
 * made, payType goes to the callback.
 */
package com.lm.zhanghe.wiget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.component_base.widget.CustomPopWindow;
import com.lm.zhanghe.R;
import com.lm.zhanghe.configmodel.ConfigModel;

public class PaymentPopup {

    private CustomPopWindow popWindow;
    /**
     * Holds the chosen method as a ConfigModel constant, with 0 meaning nothing is chosen yet;
     * init resets it for each showing.
     */
    private int payType = ConfigModel.PAY_TYPE_BALANCE;
    private CheckBox cbAli;
    private CheckBox cbBalance;
    private CheckBox cbWx;
    private boolean canBalance;
    private String balance;

    /**
     * @param canBalance 允许用余额支付
     */
    public PaymentPopup setCanBalance(boolean canBalance) {
        this.canBalance = canBalance;
        return this;
    }

    /**
     * @param balance 用户余额
     */
    public PaymentPopup setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public void init(Context context, View view, String money, PaymentPopCall paymentPopCall) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_payment, null);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        RelativeLayout rlBalance = inflate.findViewById(R.id.rl_balance);
        RelativeLayout rlWx = inflate.findViewById(R.id.rl_wx);
        RelativeLayout rlAli = inflate.findViewById(R.id.rl_ali);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);

        cbBalance = inflate.findViewById(R.id.cb_balance);
        cbWx = inflate.findViewById(R.id.cb_wx);
        cbAli = inflate.findViewById(R.id.cb_ali);

        TextView tvMoney = inflate.findViewById(R.id.tv_money);
        tvMoney.setText("￥" + money);

        TextView tvBalanceTip = inflate.findViewById(R.id.tv_balance);
        // Only the amount sits inside the font tag, so only it is coloured; a null balance is
        // concatenated as the text "null".
        String text = "可用余额<font color='#FF6317'>" + balance + "</font>元";
        // The fromHtml overload that takes flags exists only from API 24, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvBalanceTip.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvBalanceTip.setText(Html.fromHtml(text));
        }

        cbBalance.setChecked(canBalance);
        // Nothing is chosen when balance isn't allowed, so OK waits for a pick.
        payType = canBalance ? ConfigModel.PAY_TYPE_BALANCE : 0;

        // These lambdas read popWindow when tapped, and it is assigned at the end of init, so they
        // act on the popup once it is showing.
        ivClose.setOnClickListener(v -> popWindow.dissmiss());
        // With balance disallowed the row ignores taps, so the balance box can never become
        // ticked.
        rlBalance.setOnClickListener(v -> {
            if (canBalance) {
                setCheck(1);
            }
        });
        rlWx.setOnClickListener(v -> setCheck(2));
        rlAli.setOnClickListener(v -> setCheck(3));
        // Pressing OK with no choice does nothing and keeps the popup open.
        tvOk.setOnClickListener(v -> {
            if (payType == 0) {
                return;
            }
            paymentPopCall.payment(payType);
            popWindow.dissmiss();
        });

        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(inflate)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3F).setAnimationStyle(R.style.pop_center_anim)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Maps 1, 2 and 3 to balance, wx and ali, ticking that box and unticking the other two so
     * exactly one stays ticked; any other value changes nothing.
     */
    private void setCheck(int type) {
        switch (type) {
            case 1:
                cbBalance.setChecked(true);
                cbWx.setChecked(false);
                cbAli.setChecked(false);
                payType = ConfigModel.PAY_TYPE_BALANCE;
                break;
            case 2:
                cbBalance.setChecked(false);
                cbWx.setChecked(true);
                cbAli.setChecked(false);
                payType = ConfigModel.PAY_TYPE_WX;
                break;
            case 3:
                cbBalance.setChecked(false);
                cbWx.setChecked(false);
                cbAli.setChecked(true);
                payType = ConfigModel.PAY_TYPE_ALI;
                break;
            default:
                break;
        }
    }

    /**
     * Receives the ConfigModel constant that was chosen; OK never passes 0.
     */
    public interface PaymentPopCall {
        /**
         * 支付方式回调
         */
        void payment(int payType);
    }
}
