/*
 * Binds SettingPswActivity's title bar, text field and confirm button by resource id, and nulls
 * them on unbind. findRequiredViewAsType throws when a view is missing or of another type. unbind
 * is single-use: a repeat call throws because target is already null.
 */
package com.lm.zhanghe.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class SettingPswActivity_ViewBinding implements Unbinder {
  private SettingPswActivity target;

  /**
   * Searches the window's decor view, so the content layout must already be attached.
   */
  public SettingPswActivity_ViewBinding(SettingPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPswActivity_ViewBinding(SettingPswActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, then nulls the stored target, so the check below catches
    // repeated calls.
    SettingPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.tvOk = null;
  }
}
