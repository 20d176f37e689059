/*
 * Declares the view and presenter of the charges screen: the presenter loads the charge data and
 * the hot cities, and the view receives them through its four setters.
 */
package com.lm.zhanghe.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.home.entity.AppointCarTypeEntity;
import com.lm.zhanghe.home.entity.ChargesNormalEntity;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

/**
 * 收费标准契约类
 */
public interface ChargesContract {

    interface ChargesView extends BaseContract.BaseView {
        void setBannerData(List<AppointCarTypeEntity> carList);
        void setNoAppointData(List<ChargesNormalEntity.GoodsBean> goodsList);
        void setExtraData(List<ChargesNormalEntity.ExtraBean> extraList);
        void setHotCity(List<HotCity> list);
    }

    interface ChargesPresenter extends BaseContract.BasePresenter<ChargesView> {
        /**
         * ChargesPresenter passes the first argument on as a region id and does not read menu.
         */
        void setData(String city, String menu);

        // 获取城市列表信息
        void getHotCity();
    }
}
