/*
 * Fills ServiceActivity's annotated view fields by resource id and sets them back to null on
 * unbind. Utils.findRequiredViewAsType throws if a view is absent or has the wrong type, and names
 * the quoted field in its message. Binding must happen after the layout is set, or the lookups
 * fail.
 */
package com.lm.zhanghe.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * Searches the activity window's decor view, so the content layout must already be attached.
   */
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets any root view be searched instead of the window, as long as it contains every id below.
   */
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.llCallCar = Utils.findRequiredViewAsType(source, R.id.ll_call_car, "field 'llCallCar'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvServiceMobile = Utils.findRequiredViewAsType(source, R.id.tv_service_mobile, "field 'tvServiceMobile'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivOline = Utils.findRequiredViewAsType(source, R.id.iv_oline, "field 'ivOline'", ImageView.class);
  }

  /**
   * Can run only once per binding; after that, target is null.
   */
  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above detects any repeated call.
    this.target = null;

    target.titleBar = null;
    target.llCallCar = null;
    target.llMoney = null;
    target.llAfterSale = null;
    target.llOther = null;
    target.tvServiceMobile = null;
    target.llTop = null;
    target.ivOline = null;
  }
}
