/*
 * Shows one vehicle type's picture, name, load, size, volume, price rule and description, fetched
 * once by the id extra through OrderModel. It uses the base activity without a view or presenter,
 * so its lifecycle only binds views and runs the two hooks.
 */
package com.lm.zhanghe.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.zhanghe.R;
import com.lm.zhanghe.home.entity.CarTypeDetailEntity;
import com.lm.zhanghe.home.mvp.OrderModel;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * 车型详情，按 "id" 取（Order 1003）。
 */
public class HomeCarDetailActivity extends BaseMvpAcitivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.tv_car_size)
    TextView tvCarSize;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initWidget() {
        tvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void processLogic() {
        // The request starts in processLogic, after the views are bound; a missing extra passes
        // null as the id.
        OrderModel.getInstance().getCarTypeDetail(getIntent().getStringExtra("id"), new SimpleCallBack<CarTypeDetailEntity>() {
            @Override
            public void onSuccess(CarTypeDetailEntity entity) {
                ImageLoaderHelper.getInstance().load(getContext(), entity.getImg_url(), ivCar);
                tvCarName.setText(entity.getTitle());
                tvCarWeight.setText("载重：" + entity.getLoad());
                tvCarSize.setText("长宽高：" + entity.getSpec());
                tvVolume.setText("容积：" + entity.getVolume());
                // For example, start price 50, start_km 5 and km_price 3 give
                // 起步价￥50（5公里内），超出每公里￥3.
                tvPrice.setText("起步价￥" + entity.getStart_price() + "（" + entity.getStart_km() + "公里内），超出每公里￥" + entity.getKm_price());
                tvContent.setText(entity.getContent());
            }
        });
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // Returning null here, together with createView's null, means no attach happens and the
        // base class skips detachView.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.home_car_detail;
    }
}
