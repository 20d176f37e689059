/*
 * Fills one order__record_item row per OrderRecordEntity and registers the detail and cancel
 * buttons, so that OrderRecordActivity's child-click listener receives their taps.
 */
package com.lm.zhanghe.order;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.zhanghe.R;
import com.lm.zhanghe.order.entity.OrderRecordEntity;

import java.util.List;

public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordEntity, BaseViewHolder> {
    public OrderRecordAdapter(List<OrderRecordEntity> data) {
        super(R.layout.order__record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecordEntity item) {
        helper.setText(R.id.tv_sn, "订单号 " + item.getOrder_sn())
                .setText(R.id.tv_status, item.getStatus_text())
                .setText(R.id.tv_time, item.getUse_time())
                .setText(R.id.tv_address, item.getStart_address() + " → " + item.getEnd_address())
                .setText(R.id.tv_money, "￥" + item.getMoney())
                .setGone(R.id.tv_cancel, item.getStatus() < 3)
                .addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.tv_cancel);
        // in progress orange, signed green, cancelled grey
        ((TextView) helper.getView(R.id.tv_status)).setTextColor(item.getStatus() < 3 ? 0xFFFF6317 : item.getStatus() == 3 ? 0xFF2EA04B : 0xFF999999);
    }
}
