/*
 * Fills ChargesActivity's six view fields from the given root view by ID and clears them again on
 * unbind; one binding object serves one bind and one unbind.
 */
package com.lm.zhanghe.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class ChargesActivity_ViewBinding implements Unbinder {
  private ChargesActivity target;

  public ChargesActivity_ViewBinding(ChargesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the ID is not found or the view is not of the
    // given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llHotCity = Utils.findRequiredViewAsType(source, R.id.ll_hot_city, "field 'llHotCity'", LinearLayout.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.llExtra = Utils.findRequiredViewAsType(source, R.id.ll_extra, "field 'llExtra'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChargesActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.tvCity = null;
    target.llHotCity = null;
    target.llCar = null;
    target.llGoods = null;
    target.llExtra = null;
  }
}
