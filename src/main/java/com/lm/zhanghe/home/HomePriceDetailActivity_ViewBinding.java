/*
 * Fills the activity's three view fields from the inflated layout and nulls them again on unbind.
 * Each binding object can be unbound only once.
 */
package com.lm.zhanghe.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class HomePriceDetailActivity_ViewBinding implements Unbinder {
  private HomePriceDetailActivity target;

  public HomePriceDetailActivity_ViewBinding(HomePriceDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the named type; the quoted field name is
    // used in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'llItems'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePriceDetailActivity target = this.target;
    // The second call finds target already nulled just below, so it throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llItems = null;
    target.tvPrice = null;
  }
}
