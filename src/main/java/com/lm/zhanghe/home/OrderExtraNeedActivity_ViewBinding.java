/*
 * Fills the activity's title bar, list and OK button fields from the layout and nulls them on
 * unbind. Each binding object can be unbound only once.
 */
package com.lm.zhanghe.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class OrderExtraNeedActivity_ViewBinding implements Unbinder {
  private OrderExtraNeedActivity target;

  public OrderExtraNeedActivity_ViewBinding(OrderExtraNeedActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted name labels that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderExtraNeedActivity target = this.target;
    // Repeated unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.tvOk = null;
  }
}
