/*
 * Loads the charges screen. One ConfigModel request fills the car banner, the goods list and the
 * extra list, and a second one turns the hot city list into HotCity items for the view.
 */
package com.lm.zhanghe.home.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.home.entity.ChargesNormalEntity;
import com.lm.zhanghe.home.mvp.contract.ChargesContract;
import com.zaaach.citypicker.model.CityEntity;
import com.zaaach.citypicker.model.HotCity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class ChargesPresenter extends BasePresenter<ChargesContract.ChargesView> implements ChargesContract.ChargesPresenter {

    @Override
    public void setData(String region_id, String menu) {
        ConfigModel.getInstance().getChargesNormal(region_id, new SimpleCallBack<ChargesNormalEntity>() {
            @Override
            public void onSuccess(ChargesNormalEntity entity) {
                // All three setters read from the same ChargesNormalEntity, so each successful
                // reply updates them together.
                mView.setBannerData(entity.getCar());
                mView.setNoAppointData(entity.getGoods());
                mView.setExtraData(entity.getExtra());
            }
        });
    }

    @Override
    public void getHotCity() {
        ConfigModel.getInstance().hotCityList(new SimpleCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> list) {
                List<HotCity> hotCities = new ArrayList<>();
                for (CityEntity entity : list) {
                    // Each CityEntity becomes a HotCity with its city name, an empty second
                    // argument and its id. An empty reply gives the view an empty list.
                    hotCities.add(new HotCity(entity.getCity(), "", entity.getId()));
                }
                mView.setHotCity(hotCities);
            }
        });
    }
}
