/*
 * Renders the list of address points, labelling the first row as the sender and the rest as
 * receivers. It routes delete taps to the adapter's child-click listener.
 */
package com.lm.zhanghe.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.zhanghe.R;
import com.lm.zhanghe.home.entity.AddressItemEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressItemEntity, BaseViewHolder> {
    public AddressAdapter(List<AddressItemEntity> data) {
        super(R.layout.home_item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemEntity item) {
        // Row 0 gets "发" and every later row gets "收". The delete button shows only from row 2 on,
        // so the first two rows cannot be deleted.
        int position = helper.getLayoutPosition();
        // With all three parts empty, the two joining spaces trim away to "", which hides the
        // contact line below.
        String contact = (item.getContact() + " " + item.getPhone() + " " + item.getHouse()).trim();
        helper.setText(R.id.tv_tag, position == 0 ? "发" : "收")
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_contact, contact)
                .setGone(R.id.tv_contact, !contact.isEmpty())
                .setGone(R.id.tv_delete, position > 1)
                .addOnClickListener(R.id.tv_delete);
    }
}
