/*
 * Binds each cancellation reason to one row of the item layout, showing its title and setting the
 * checkbox from the item's checked flag.
 */
package com.lm.zhanghe.wiget.cancelpop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.zhanghe.R;

import java.util.List;

public class CancelReasonAdapter  extends BaseQuickAdapter<CancelReasonEntity.ListBean, BaseViewHolder> {
    public CancelReasonAdapter(List<CancelReasonEntity.ListBean> data) {
        super(R.layout.popup_cancel_order_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CancelReasonEntity.ListBean item) {

        // The checkbox only mirrors the item's flag, so the popup must change flags and refresh
        // the list.
        helper.setText(R.id.tv_title,item.getTitle())
                .setChecked(R.id.cb_item,item.isChecked());
    }
}
