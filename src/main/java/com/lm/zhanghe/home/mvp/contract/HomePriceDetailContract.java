package com.lm.zhanghe.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.home.entity.PriceDetailEntity;

public interface HomePriceDetailContract {

    interface PriceDetailView extends BaseContract.BaseView {
        void setData(PriceDetailEntity entity);
    }

    /**
     * Both getters deliver to the same setData. getData takes a temporary id and getDataByOrderSn takes an
     * order number.
     */
    interface PriceDetailPresenter extends BaseContract.BasePresenter<PriceDetailView> {
        void getData(String temporaryId);

        void getDataByOrderSn(String orderSn);
    }
}
