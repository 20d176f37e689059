/*
 * Fills HomeCarDetailActivity's eight view fields from the given root by ID and nulls them on
 * unbind; each binding object supports one unbind.
 */
package com.lm.zhanghe.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class HomeCarDetailActivity_ViewBinding implements Unbinder {
  private HomeCarDetailActivity target;

  public HomeCarDetailActivity_ViewBinding(HomeCarDetailActivity target, View source) {
    this.target = target;

    // Lookups throw, naming the field in the message, when an ID is absent or its view is not of
    // the stated class.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarSize = Utils.findRequiredViewAsType(source, R.id.tv_car_size, "field 'tvCarSize'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCarDetailActivity target = this.target;
    // A repeated unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to its views after unbinding.
    target.tvBack = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvCarWeight = null;
    target.tvCarSize = null;
    target.tvVolume = null;
    target.tvPrice = null;
    target.tvContent = null;
  }
}
