/*
 * Shows a price breakdown: a total plus one row per priced line. processLogic asks the presenter
 * for the data once, choosing the request from the launching intent. The presenter answers through
 * setData, which this activity receives because createView returns the activity itself. setData
 * rebuilds the rows from scratch each time.
 */
package com.lm.zhanghe.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.zhanghe.R;
import com.lm.zhanghe.home.entity.PriceDetailEntity;
import com.lm.zhanghe.home.mvp.contract.HomePriceDetailContract;
import com.lm.zhanghe.home.mvp.presenter.PriceDetailPresenter;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

/**
 * 价格明细: by "temp_id" when "from" is OrderConfirmActivity.FROM_ORDER_CONFIRM, else by "order_sn".
 */
public class HomePriceDetailActivity extends BaseMvpAcitivity<HomePriceDetailContract.PriceDetailView, HomePriceDetailContract.PriceDetailPresenter>
        implements HomePriceDetailContract.PriceDetailView {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_items)
    LinearLayout llItems;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    public int getContentId() {
        return R.layout.home_price_detail_activity;
    }

    @Override
    public HomePriceDetailContract.PriceDetailView createView() {
        return this;
    }

    @Override
    public HomePriceDetailContract.PriceDetailPresenter createPresenter() {
        return new PriceDetailPresenter();
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> finish());
    }

    @Override
    protected void processLogic() {
        // A missing "from" extra reads as 0. Any value other than FROM_ORDER_CONFIRM, including 0,
        // takes the order-number path.
        if (getIntent().getIntExtra("from", 0) == OrderConfirmActivity.FROM_ORDER_CONFIRM) {
            mPresenter.getData(getIntent().getStringExtra("temp_id"));
        } else {
            mPresenter.getDataByOrderSn(getIntent().getStringExtra("order_sn"));
        }
    }

    @Override
    public void setData(PriceDetailEntity entity) {
        // For a total of "120" this shows "￥120". The value is shown as received, with no number
        // formatting.
        tvPrice.setText("￥" + entity.getMoney());
        // Clearing first means a second setData replaces the rows rather than appending to them.
        llItems.removeAllViews();
        for (PriceDetailEntity.ItemBean item : entity.getList()) {
            // Inflating with attachToRoot false keeps the LinearLayout's layout params but returns
            // the row itself. The lookups below then run on the row, and the row is added exactly
            // once.
            View row = LayoutInflater.from(this).inflate(R.layout.home_price_detail_item, llItems, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.tv_money)).setText("￥" + item.getMoney());
            llItems.addView(row);
        }
    }
}
