/*
 * Shows the user's order list and drives the actions on each row. processLogic fetches request
 * 1010 through the private post helper and hands the list to OrderRecordAdapter. A row tap opens
 * OrdersActivity with the driver's data, the detail button opens HomePriceDetailActivity, and the
 * cancel button opens OrderCancelPopup, whose chosen reason id goes to cancel. cancel sends
 * request 1011 and, on success, calls processLogic again so the list reloads. Both requests go
 * through post, which adds the access token, wraps the payload with MyApi under module "Order" and
 * posts it as JSON to "/".
 */
package com.lm.zhanghe.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.component_base.api.MyApi;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.HomePriceDetailActivity;
import com.lm.zhanghe.order.entity.OrderRecordEntity;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.lm.zhanghe.wiget.cancelpop.OrderCancelPopup;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的订单: the user's orders (Order 1010), tracking for an order with a driver, price detail, cancel (Order 1011).
 */
public class OrderRecordActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initWidget with an empty list and replaced wholesale by each 1010 reply; both
     * click listeners read rows from it by position.
     */
    private OrderRecordAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.order__record_activity;
    }

    @Override
    protected void initWidget() {
        // Any title bar action closes the screen, not only the back button.
        titleBar.setListener((v, action, extra) -> finish());
        mAdapter = new OrderRecordAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderRecordEntity item = mAdapter.getData().get(position);
            // Driver id 0 marks an order no driver has taken yet, so there is nothing to track and
            // the tap only shows a toast.
            if (item.getDriver_id() == 0) {
                showToast("暂无司机接单");
                return;
            }
            Intent intent = new Intent(this, OrdersActivity.class);
            intent.putExtra("driverId", item.getDriver_id());
            intent.putExtra("carNumber", item.getCar_number());
            intent.putExtra("driverPhone", item.getDriver_phone());
            intent.putExtra("driverName", item.getDriver_name());
            // True only for status 3, signed for, per the status list in OrderRecordEntity.
            intent.putExtra("evaluate", item.getStatus() == 3);
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String sn = mAdapter.getData().get(position).getOrder_sn();
            if (view.getId() == R.id.tv_detail) {
                startActivity(new Intent(this, HomePriceDetailActivity.class).putExtra("order_sn", sn));
            } else {
                new XPopup.Builder(this)
                        .asCustom(new OrderCancelPopup(this).setCallback(id -> cancel(sn, id)))
                        .show();
            }
        });
    }

    @Override
    protected void processLogic() {
        post("1010", new JSONObject(), new SimpleCallBack<List<OrderRecordEntity>>() {
            @Override
            public void onSuccess(List<OrderRecordEntity> list) {
                mAdapter.setNewData(list);
            }
        });
    }

    private void cancel(String orderSn, int reasonId) {
        try {
            post("1011", new JSONObject().put("order_sn", orderSn).put("reason_id", reasonId), new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    showToast("订单已取消");
                    // Reloads the whole list so the row shows its new status and, with status no
                    // longer below 3, loses its cancel button.
                    processLogic();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's object gets access_token added in place before MyApi.generateMessage wraps it
     * with module "Order" and the code; the callback's type parameter decides what the reply is
     * parsed into.
     */
    private <T> void post(String code, JSONObject data, SimpleCallBack<T> callBack) {
        String result = "";
        try {
            data.put("access_token", App.model.getAccessToken());
            result = MyApi.getInstance().generateMessage("Order", code, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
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
