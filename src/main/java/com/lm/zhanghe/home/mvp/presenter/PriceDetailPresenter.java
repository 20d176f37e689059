/*
 * Loads a price breakdown through OrderModel, either by temporary id or by order number, and hands
 * either reply to the same view setter.
 */
package com.lm.zhanghe.home.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.home.entity.PriceDetailEntity;
import com.lm.zhanghe.home.mvp.OrderModel;
import com.lm.zhanghe.home.mvp.contract.HomePriceDetailContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class PriceDetailPresenter extends BasePresenter<HomePriceDetailContract.PriceDetailView> implements HomePriceDetailContract.PriceDetailPresenter {

    @Override
    public void getData(String temporaryId) {
        // No onError is overridden here, so failures are left to the default handling of
        // SimpleCallBack.
        OrderModel.getInstance().getPriceDetail(temporaryId, new SimpleCallBack<PriceDetailEntity>() {
            @Override
            public void onSuccess(PriceDetailEntity entity) {
                mView.setData(entity);
            }
        });
    }

    @Override
    public void getDataByOrderSn(String orderSn) {
        // Same as getData, except that the order is looked up by its order number.
        OrderModel.getInstance().getPriceDetail2(orderSn, new SimpleCallBack<PriceDetailEntity>() {
            @Override
            public void onSuccess(PriceDetailEntity entity) {
                mView.setData(entity);
            }
        });
    }
}
