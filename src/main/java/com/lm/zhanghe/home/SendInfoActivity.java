/*
 * Edits the contact name, phone and house details of one address point, then hands it back. The
 * point arrives as the Parcelable extra "data", is shown next to the read-only "address" text, and
 * is returned, updated, under the same key with RESULT_OK. Leaving through the back text sets no
 * result.
 */
package com.lm.zhanghe.home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.home.entity.AddressItemEntity;

public class SendInfoActivity extends BaseMvpAcitivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_house)
    EditText etHouse;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * The activity's own copy, rebuilt from the intent's parcel. Changes to it reach the caller
     * only through the result intent.
     */
    private AddressItemEntity mItemEntity;

    @Override
    protected void initWidget() {
        tvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void processLogic() {
        // "data" is required, because the next lines read from it without a check.
        mItemEntity = getIntent().getParcelableExtra("data");
        // A missing "sel_item" extra reads as 0, which picks the sender title. Any other value
        // picks the receiver title.
        tvTitle.setText(getIntent().getIntExtra("sel_item", 0) == 0 ? "发货人信息" : "收货人信息");
        String address = getIntent().getStringExtra("address");
        // A missing address shows as empty text rather than "null".
        tvAddress.setText(address == null ? "" : address);
        etContact.setText(mItemEntity.getContact());
        etPhone.setText(mItemEntity.getPhone());
        etHouse.setText(mItemEntity.getHouse());
        // Inputs are trimmed, so a field holding only spaces is saved as an empty string.
        tvSave.setOnClickListener(v -> {
            mItemEntity.setContact(etContact.getText().toString().trim());
            mItemEntity.setPhone(etPhone.getText().toString().trim());
            mItemEntity.setHouse(etHouse.getText().toString().trim());
            Intent intent = new Intent();
            intent.putExtra("data", mItemEntity);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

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
        return R.layout.home_send_info;
    }
}
