/*
 * Pairs the mine screen's presenter requests for profile data, avatar upload from a path and sex
 * change with view callbacks that receive each result.
 */
package com.lm.zhanghe.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.mine.entity.MineEntity;

public interface MineContract {
    interface presenter extends BaseContract.BasePresenter<View> {
        void getData();
        void uploadIcon(String path);
        void uploadSex(String sex);
    }

    interface View extends BaseContract.BaseView {
        void getDataSuccess(MineEntity entity);
        void uploadIconSuccess(String url);
        void uploadSexSuccess(String sex);
    }
}
