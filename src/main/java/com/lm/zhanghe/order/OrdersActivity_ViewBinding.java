/*
 * Binds the six @BindView fields of the activity by finding their ids under the window's decor
 * view or a given root view. A view that is missing or of the wrong type fails, with a message
 * naming the field. unbind sets every field to null and throws if it is called a second time.
 */
package com.lm.zhanghe.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lm.component_base.widget.RoundImageView.RoundImageView;
import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  public OrdersActivity_ViewBinding(OrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDistant = Utils.findRequiredViewAsType(source, R.id.tv_distant, "field 'tvDistant'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMap = null;
    target.mTitleBar = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvCarNum = null;
    target.tvDistant = null;
  }
}
