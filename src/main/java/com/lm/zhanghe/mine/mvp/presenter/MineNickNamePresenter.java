/*
 * Sends the new nickname through MineModel and, on success, hands the same string back to the
 * view; this class makes no view call on failure.
 */
package com.lm.zhanghe.mine.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.mine.mvp.MineModel;
import com.lm.zhanghe.mine.mvp.contract.MineNickNameContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class MineNickNamePresenter extends BasePresenter<MineNickNameContract.View> implements MineNickNameContract.presenter {

    @Override
    public void submit(String nickName) {
        MineModel.getInstance().changeNickName(nickName, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.submitSuccess(nickName);
            }
        });
    }
}
