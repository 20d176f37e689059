/*
 * Drives the home screen. getData starts up to three independent requests: home data, the unread
 * notice count and, for a logged-in user, user info. Each reply goes to its own view setter, so
 * they may arrive in any order. The car type query and the order call go through OrderModel and
 * report back through setCarBanner and getOrderResult.
 */
package com.lm.zhanghe.home.mvp.presenter;

import android.text.TextUtils;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.entity.AppointCarTypeEntity;
import com.lm.zhanghe.home.entity.MainEntity;
import com.lm.zhanghe.home.entity.OrderRequest;
import com.lm.zhanghe.home.entity.OrderResult;
import com.lm.zhanghe.home.mvp.OrderModel;
import com.lm.zhanghe.home.mvp.contract.MainContract;
import com.lm.zhanghe.mine.entity.MineEntity;
import com.lm.zhanghe.mine.mvp.MineModel;
import com.lm.zhanghe.notice.entity.UnreadQuantityEntity;
import com.lm.zhanghe.notice.mvp.NoticeModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    @Override
    public void getData() {
        OrderModel.getInstance().getHomeData(new SimpleCallBack<MainEntity>() {
            @Override
            public void onSuccess(MainEntity mainEntity) {
                mView.setData(mainEntity);
            }
        });

        // Starts right after the home data request; neither waits for the other.
        NoticeModel.getInstance().getUnreadNotice(new SimpleCallBack<UnreadQuantityEntity>() {
            @Override
            public void onSuccess(UnreadQuantityEntity unreadQuantityEntity) {
                mView.setUnreadQuantity(unreadQuantityEntity.getNum());
            }
        });

        // 判断用户是否已经登录
        if (!TextUtils.isEmpty(App.model.getAccessToken())) {
            // An empty token means no user is logged in, so the user info request is skipped and
            // setUserInfo is not called.
            MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {
                @Override
                public void onSuccess(MineEntity t) {
                    mView.setUserInfo(t);
                }
            });
        }
    }

    @Override
    public void getAppointCarType(String city, String load, String length, String width, String height) {
        OrderModel.getInstance().getAppointCarType(city, load, length, width, height,
                new SimpleCallBack<List<AppointCarTypeEntity>>() {
                    @Override
                    public void onSuccess(List<AppointCarTypeEntity> list) {
                        // The list goes to the view as received, including when it is empty.
                        mView.setCarBanner(list);
                    }

                    // Errors are swallowed, so a failed query brings no setCarBanner call and no
                    // message.
                    @Override
                    public void onError(ApiException e) {
                        // 错误时不提示
                    }
                });
    }

    @Override
    public void useNow(OrderRequest bean) {
        // The request object is sent whole, and OrderModel adds the token.
        OrderModel.getInstance().order(bean, new SimpleCallBack<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {
                mView.getOrderResult(result);
            }

            // A failed order produces no getOrderResult; its message is shown.
            @Override
            public void onError(ApiException e) {
                mView.showToast(e.getMessage());
            }
        });
    }
}
