/*
 * Shows one list of wallet records, picked by the "id" argument that getInstance stores.
 * initEventAndData builds an inline adapter, asks WalletModel for request 1003 with that id as the
 * record type, and on reply replaces the rows and shows tv_empty when the list has none.
 * initWidget and processLogic do nothing here, so all setup and loading sit in initEventAndData.
 */
package com.lm.zhanghe.wallet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.wallet.entity.WalletEntity;
import com.lm.zhanghe.wallet.mvp.WalletModel;

import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

/**
 * One records tab: id "1" lists the balance flow, "2" the recharges.
 */
public class WalletRechargeRecordFragment extends BaseMvpFragment {

    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private BaseQuickAdapter<WalletEntity.RecordBean, BaseViewHolder> mAdapter;

    /**
     * Use this factory rather than the constructor: initEventAndData reads the type from the
     * arguments, which a plainly constructed fragment lacks.
     */
    public static WalletRechargeRecordFragment getInstance(String id) {
        WalletRechargeRecordFragment fragment = new WalletRechargeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.wallet_recharge_record_fragment;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initEventAndData() {
        // Starts without data; rows appear only once the 1003 reply is set below.
        mAdapter = new BaseQuickAdapter<WalletEntity.RecordBean, BaseViewHolder>(R.layout.wallet_recharge_record_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, WalletEntity.RecordBean item) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_money, item.getMoney())
                        .setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_status, item.getStatus());
            }
        };
        // The layout manager must be set before the adapter can lay out any rows.
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecord.setAdapter(mAdapter);
        // The "id" argument is sent as the record type: "1" for balance flow, "2" for recharges.
        WalletModel.getInstance().getRecords(getArguments().getString("id"), new SimpleCallBack<List<WalletEntity.RecordBean>>() {
            @Override
            public void onSuccess(List<WalletEntity.RecordBean> list) {
                mAdapter.setNewData(list);
                // Only onSuccess is overridden, so until a successful reply tv_empty keeps the
                // visibility its layout gives it.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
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
}
