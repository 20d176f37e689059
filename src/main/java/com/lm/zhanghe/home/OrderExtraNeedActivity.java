/*
 * Lets the user pick several extra needs and returns their ids. initWidget builds an initially
 * empty adapter and wires the taps. processLogic loads the list through OrderModel into that
 * adapter, so the adapter must exist before the reply arrives. Tapping a row flips its checked
 * flag. OK gathers the checked ids in list order and closes. No presenter or MVP view is used.
 */
package com.lm.zhanghe.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.home.entity.OrderExtraNeedEntity;
import com.lm.zhanghe.home.mvp.OrderModel;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 额外需求: lists the needs (Order 1005), several may be chosen; OK returns their ids, comma separated, as "id".
 */
public class OrderExtraNeedActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Holds the loaded entities; the entities' checked flags are the only record of the user's
     * selection.
     */
    private BaseQuickAdapter<OrderExtraNeedEntity, BaseViewHolder> mAdapter;

    @Override
    public int getContentId() {
        return R.layout.home_extra_need_activity;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> finish());
        mAdapter = new BaseQuickAdapter<OrderExtraNeedEntity, BaseViewHolder>(R.layout.popup_cancel_order_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderExtraNeedEntity item) {
                // Title "A" with price "30" reads "A  ￥30", with two spaces before the currency
                // sign. The checkbox mirrors the entity flag on every bind.
                helper.setText(R.id.tv_title, item.getTitle() + "  ￥" + item.getPrice())
                        .setChecked(R.id.cb_item, item.isChecked());
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // The flag lives on the entity, so it survives row recycling. The full refresh redraws the
        // checkbox from that flag.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderExtraNeedEntity item = mAdapter.getData().get(position);
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChanged();
        });
        tvOk.setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (OrderExtraNeedEntity item : mAdapter.getData()) {
                // Ids keep list order, not the order in which they were tapped.
                if (item.isChecked()) ids.add(item.getId());
            }
            // Checked ids "3" and "7" give "3,7". With nothing checked the extra is an empty
            // string, and RESULT_OK is still returned.
            setResult(RESULT_OK, new Intent().putExtra("id", TextUtils.join(",", ids)));
            finish();
        });
    }

    @Override
    protected void processLogic() {
        OrderModel.getInstance().getExtraNeedList(new SimpleCallBack<List<OrderExtraNeedEntity>>() {
            @Override
            public void onSuccess(List<OrderExtraNeedEntity> list) {
                // Replaces any earlier data. Fresh entities start unchecked because their flag is
                // not parsed.
                mAdapter.setNewData(list);
            }
        });
    }

    /**
     * Returns null because the screen talks to OrderModel directly.
     */
    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
