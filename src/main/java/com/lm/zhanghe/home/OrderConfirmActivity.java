/*
 * Shows an order confirmation screen for the OrderResult passed in the intent extra "data". It
 * collects contact name, phone, remark and a follower count, and hands them to the presenter,
 * which reports back through refreshMoney, confirmResult, payResult and setWXPayResult. initWidget
 * reads the order and registers the click handlers, and processLogic fills the fields from that
 * order, so processLogic relies on initWidget having run first. Two sub-screens return through
 * onActivityResult: the contacts picker under request code 0, and the extra-needs screen under
 * FROM_ORDER_CONFIRM, whose selection is added for the order's temporary id.
 */
package com.lm.zhanghe.home;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.entity.VerificationPayResult;
import com.lm.zhanghe.home.entity.OrderResult;
import com.lm.zhanghe.home.mvp.contract.OrderConfirmContract;
import com.lm.zhanghe.home.mvp.presenter.OrderConfirmPresenter;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.lm.zhanghe.wiget.PaymentPopup;
import com.umeng.message.PushAgent;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class OrderConfirmActivity extends BaseMvpAcitivity<OrderConfirmContract.OrderConfirmView, OrderConfirmContract.OrderConfirmPresenter>
        implements OrderConfirmContract.OrderConfirmView {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_house_num)
    TextView etHouseNum;
    @BindView(R.id.tv_contract)
    EditText tvContract;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_contract_book)
    TextView tvContractBook;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.et_input_mark)
    EditText etInputMark;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.cb_ok)
    CheckBox cbOk;
    @BindView(R.id.tv_read_service)
    TextView tvReadService;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Request code for the extra-needs screen, and also the "from" value passed to the price
     * detail screen.
     */
    public static final int FROM_ORDER_CONFIRM = 100;

    private OrderResult mOrderResult;

    /**
     * Number of followers sent with the confirmation. It stays 0 until a radio button is picked,
     * then becomes 1 or 2.
     */
    private int followers = 0;

    /**
     * Set from the presenter through setWXPayResult. It is -1 until then, and onResume closes the
     * screen once it is 1.
     */
    private int wxPayResult = -1;

    @Override
    public OrderConfirmContract.OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    public OrderConfirmContract.OrderConfirmView createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.home_confirm_order;
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        // Requires the launching intent to carry a "data" extra, because the next line and
        // processLogic dereference mOrderResult directly.
        mOrderResult = getIntent().getParcelableExtra("data");
        mPresenter.setTempId(mOrderResult.getTemporary_id());
        titleBar.setListener((v, action, extra) -> finish());
        tvExtra.setOnClickListener(v -> startActivityForResult(new Intent(this, OrderExtraNeedActivity.class), FROM_ORDER_CONFIRM));
        tvPriceDetail.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomePriceDetailActivity.class);
            intent.putExtra("temp_id", mOrderResult.getTemporary_id());
            intent.putExtra("from", FROM_ORDER_CONFIRM);
            startActivity(intent);
        });

        // Checks run in order: the agreement box must be ticked, then the phone must pass
        // isChinaPhoneLegal. Only then are contact, phone, remark and followers sent to onConfirm.
        tvOk.setOnClickListener(v -> {
            if (!cbOk.isChecked()) {
                showToast("请先阅读并同意《货物托运协议》");
                return;
            }
            if (!isChinaPhoneLegal(tvPhone.getText().toString())) {
                ToastUtils.showShort("请输入正确格式的手机号");
                return;
            }
            mPresenter.onConfirm(tvContract.getText().toString(), tvPhone.getText().toString(), etInputMark.getText().toString(), followers);
        });
        // Only the two listed ids change followers; any other checked id leaves the previous value
        // in place.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_1:
                    followers = 1;
                    break;
                case R.id.radio_button_2:
                    followers = 2;
                    break;
            }
        });
        tvReadService.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/goodsLaLa/webViewActivity")
                    .withString("url", App.model.getConsignAgreement())
                    .navigation();
        });
    }

    /**
     * matches() needs the whole string to fit one branch, so exactly 11 or exactly 13 digits pass.
     * For example, "12345678901" is accepted, while "1234567890" (10 digits) and "123-4567-8901"
     * are rejected.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^\\d{11}|\\d{13}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    protected void processLogic() {
        // Fills the screen from mOrderResult. The price gets the same ￥ prefix that refreshMoney
        // uses.
        etHouseNum.setText(mOrderResult.getUse_time());
        tvPhone.setText(mOrderResult.getMobile());
        tvPrice.setText("￥" + mOrderResult.getMoney());
        // The picker opens only after READ_CONTACTS is granted; a denial does nothing. Request
        // code 0 is handled in onActivityResult.
        tvContractBook.setOnClickListener(v -> rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, 0);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 0:
                ContentResolver contentResolver = getContentResolver();
                // requireNonNull throws if the result carries no intent, while a null Uri inside
                // that intent just returns.
                Uri contactData = Objects.requireNonNull(data).getData();
                if (contactData == null)
                    return;
                // The picked contact's display name and id are read from the first row, and the id
                // then selects that contact's phone rows.
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                Objects.requireNonNull(cursor).moveToFirst();
                String username = cursor.getString(cursor.getColumnIndex("display_name"));
                String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                cursor.close();
                Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (phone == null) {
                    return;
                }
                // Every phone row overwrites both fields, so with several numbers the last row's
                // number remains. With no rows, both fields keep their earlier text.
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone.getColumnIndex("data1"));
                    tvContract.setText(username);
                    tvPhone.setText(usernumber);
                }
                phone.close();

                break;
            case FROM_ORDER_CONFIRM:
                if (data == null)
                    return;
                // The extra-needs screen returns its selection under "id", which is sent together
                // with the order's temporary id.
                String extraStr = data.getStringExtra("id");
                mPresenter.addExtraNeed(mOrderResult.getTemporary_id(), extraStr);
        }
    }

    @Override
    public void refreshMoney(String money) {
        tvPrice.setText("￥" + money);
    }

    @Override
    public void confirmResult(String order_id, String price, String balance, boolean enableBalance) {
        PaymentPopup paymentPopup = new PaymentPopup();
        paymentPopup
                .setCanBalance(enableBalance)
                .setBalance(balance)
                .init(getContext(), tvOk, price, payType -> mPresenter.onPay(order_id, payType));
    }

    @Override
    public void payResult(VerificationPayResult data) {
        if (data != null) {
            if (data.getStatus() == 1) {
                showToast("支付完成");
            } else {
                showToast("支付失败");
            }
        }
        finish();
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showShort(content);
    }

    @Override
    public void setWXPayResult(int res) {
        wxPayResult = res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wxPayResult == 1) {
            finish();
        }

    }
}
