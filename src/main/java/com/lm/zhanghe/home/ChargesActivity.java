/*
 * Shows a city's charging standard as three text lists of vehicle types, goods prices and extra
 * charges, plus a row of hot cities. The presenter fetches the data after processLogic and calls
 * back the setter methods, each of which clears and refills its own container. Tapping a hot city
 * swaps the shown name and requests that city's standard.
 */
package com.lm.zhanghe.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.zhanghe.R;
import com.lm.zhanghe.home.entity.AppointCarTypeEntity;
import com.lm.zhanghe.home.entity.ChargesNormalEntity;
import com.lm.zhanghe.home.mvp.contract.ChargesContract;
import com.lm.zhanghe.home.mvp.presenter.ChargesPresenter;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

/**
 * 收费标准: the standard of the `city` extra; a hot city tapped loads that city's standard.
 */
public class ChargesActivity extends BaseMvpAcitivity<ChargesContract.ChargesView, ChargesContract.ChargesPresenter> implements ChargesContract.ChargesView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_hot_city)
    LinearLayout llHotCity;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_extra)
    LinearLayout llExtra;

    @Override
    public int getContentId() {
        return R.layout.charges_activity;
    }

    @Override
    public ChargesContract.ChargesView createView() {
        return this;
    }

    @Override
    public ChargesContract.ChargesPresenter createPresenter() {
        return new ChargesPresenter();
    }

    @Override
    protected void initWidget() {
        // Only the left title-bar button is handled; it closes the screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // A missing extra gives null, which shows as empty text and is passed on to the presenter.
        String city = getIntent().getStringExtra("city");
        tvCity.setText(city);
        // On open the first argument is the city text from the extra; a hot-city tap passes
        // city.getCode() instead.
        mPresenter.setData(city, "");
        mPresenter.getHotCity();
    }

    @Override
    public void setBannerData(List<AppointCarTypeEntity> carList) {
        // Clearing first makes repeated results replace the rows instead of adding to them.
        llCar.removeAllViews();
        for (AppointCarTypeEntity car : carList) {
            // Each car is one row: getTitle, getLoad, getSpec and getVolume joined by two spaces.
            addRow(llCar, car.getTitle() + "  " + car.getLoad() + "  " + car.getSpec() + "  " + car.getVolume());
        }
    }

    @Override
    public void setNoAppointData(List<ChargesNormalEntity.GoodsBean> goodsList) {
        llGoods.removeAllViews();
        for (ChargesNormalEntity.GoodsBean goods : goodsList) {
            addRow(llGoods, goods.getTitle() + "  " + goods.getPrice());
        }
    }

    @Override
    public void setExtraData(List<ChargesNormalEntity.ExtraBean> extraList) {
        llExtra.removeAllViews();
        for (ChargesNormalEntity.ExtraBean extra : extraList) {
            addRow(llExtra, extra.getTitle() + "  " + extra.getPrice());
        }
    }

    @Override
    public void setHotCity(List<HotCity> list) {
        llHotCity.removeAllViews();
        for (HotCity city : list) {
            // addRow returns the row so a click listener can be set; each lambda keeps its own
            // city.
            addRow(llHotCity, city.getName()).setOnClickListener(v -> {
                tvCity.setText(city.getName());
                mPresenter.setData(city.getCode(), "");
            });
        }
    }

    private TextView addRow(LinearLayout parent, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        // These padding values are raw pixels, not dp.
        row.setPadding(0, 12, 0, 12);
        parent.addView(row);
        return row;
    }
}
