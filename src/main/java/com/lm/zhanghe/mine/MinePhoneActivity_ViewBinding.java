/*
 * Looks up the phone screen's title bar, submit view, phone and code edit fields and get-code view
 * by id under a root view and assigns them to the activity's fields; unbind clears them again.
 */
package com.lm.zhanghe.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class MinePhoneActivity_ViewBinding implements Unbinder {
  private MinePhoneActivity target;

  public MinePhoneActivity_ViewBinding(MinePhoneActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public MinePhoneActivity_ViewBinding(MinePhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MinePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.tvGetCode = null;
  }
}
