package com.lm.zhanghe.mine.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.mine.mvp.MineModel;
import com.lm.zhanghe.mine.mvp.contract.MinePhoneContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class MinePhonePresenter extends BasePresenter<MinePhoneContract.View> implements MinePhoneContract.presenter {

    /** Code of type 4 for the new number. */
    @Override
    public void getCode(String phone) {
        MineModel.getInstance().getCode(phone, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.getCodeSuccess();
            }
        });
    }

    /** A wrong code fails on the server, whose message the default onError shows. */
    @Override
    public void submit(String phone, String code) {
        MineModel.getInstance().changeMobile(phone, code, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.submitSuccess(phone);
            }
        });
    }
}
