/*
 * Renders insurance options with title, price and a checkbox taken from each bean's checked flag.
 */
package com.lm.zhanghe.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.zhanghe.R;
import com.lm.zhanghe.home.entity.MainEntity;

import java.util.List;

public class SoftAdapter extends BaseQuickAdapter<MainEntity.SafeListBean, BaseViewHolder> {
    public SoftAdapter(List<MainEntity.SafeListBean> data) {
        super(R.layout.home_item_safe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainEntity.SafeListBean item) {
        // Price "5" shows as "￥5". The checkbox reflects the flag set elsewhere; this adapter
        // never changes it.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setChecked(R.id.cb_item, item.isChecked());
    }
}
