/*
 * Centered popup that lets the user pick exactly one order cancellation reason and passes that
 * reason's id to a caller-supplied callback. On creation it wires the cancel and confirm buttons,
 * sets up the list, then requests the reasons from Model, whose response fills the note text and
 * the list. Clicking a row stores its id in check_id, which the confirm button reads. Without a
 * callback set through setCallback, confirming only logs a message and closes.
 */
package com.lm.zhanghe.wiget.cancelpop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.zhanghe.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 取消订单选择弹窗
 * </pre>
 */
public class OrderCancelPopup extends CenterPopupView {
    private CancelReasonAdapter mAdapter;
    private CancelCallback mCallback;

    private TextView mTvMark;

    /**
     * -1 means no reason is picked yet, and confirm refuses to close while it holds this value.
     */
    private int check_id = -1;

    public OrderCancelPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvMark = findViewById(R.id.tv_mark);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (check_id == -1){
                ToastUtils.showShort("请选择取消原因");
                return;
            }

            if (mCallback != null) mCallback.call(check_id);
            else LogUtils.d("OrderCancelPopup","请调用setCallback(CancelCallback callback)方法，设置回调");

            dismiss();
        });
        // The adapter and mTvMark must exist before initData, since the response handler writes
        // into both.
        initAdapter();
        initData();
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public OrderCancelPopup setCallback(CancelCallback callback) {
        this.mCallback = callback;
        return this;
    }

    private void initAdapter() {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new CancelReasonAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clearing every flag first keeps a single selection; for example, picking row 2 after
            // row 0 unchecks row 0 before checking row 2.
            for (CancelReasonEntity.ListBean listBean : (List<CancelReasonEntity.ListBean>)adapter.getData()) {
                listBean.setChecked(false);
            }
            CancelReasonEntity.ListBean listBean = (CancelReasonEntity.ListBean) adapter.getData().get(position);
            listBean.setChecked(true);
            check_id = listBean.getId();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     *  初始化数据
     */
    private void initData() {

        Model.getInstance().orderCancelDetail(new SimpleCallBack<CancelReasonEntity>() {
            @Override
            public void onSuccess(CancelReasonEntity cancelReasonEntity) {
                mTvMark.setText(cancelReasonEntity.getNote());

                mAdapter.setNewData(cancelReasonEntity.getList());
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cancel_order;
    }

    public interface CancelCallback{
        void call(int id);
    }
}
