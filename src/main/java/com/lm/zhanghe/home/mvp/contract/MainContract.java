/*
 * Declares how the home screen view and presenter talk: the presenter's calls start requests, and
 * each reply comes back through one of the view's setters.
 */
package com.lm.zhanghe.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.home.entity.AppointCarTypeEntity;
import com.lm.zhanghe.home.entity.MainEntity;
import com.lm.zhanghe.home.entity.OrderRequest;
import com.lm.zhanghe.home.entity.OrderResult;
import com.lm.zhanghe.mine.entity.MineEntity;

import java.util.List;

public interface MainContract {

    interface MainView extends BaseContract.BaseView {

        // 预约车辆banner数据
        void setCarBanner(List<AppointCarTypeEntity> data);

        // 获取主页所有数据
        void setData(MainEntity entity);

        /**
         * MainPresenter fills this from the unread notice count.
         */
        void setUnreadQuantity(int quantity);

        /**
         * Called only when an access token is present.
         */
        void setUserInfo(MineEntity entity);

        // 获得了下单结果
        void getOrderResult(OrderResult result);
    }

    interface MainPresenter extends BaseContract.BasePresenter<MainView> {
        // 获取主页所有数据
        void getData();

        /**
         * The five strings are passed on unchanged as query filters.
         */
        void getAppointCarType(String city, String load, String length, String width, String height);

        // 立即装车
        void useNow(OrderRequest request);
    }
}
