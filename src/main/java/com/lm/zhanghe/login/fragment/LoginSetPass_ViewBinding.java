/*
 * Connects LoginSetPass's view fields to the views of its inflated layout, and disconnects them
 * again. The constructor looks up each id in the source view and assigns it as the expected type;
 * it throws if a view is absent or of another type. unbind nulls the fields and rejects a second
 * call.
 */
package com.lm.zhanghe.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class LoginSetPass_ViewBinding implements Unbinder {
  private LoginSetPass target;

  public LoginSetPass_ViewBinding(LoginSetPass target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginSetPass target = this.target;
    // A null target means unbind already ran. Clearing the target before the fields makes this
    // method single-use, so a repeat call throws instead of writing to the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.tvOk = null;
    target.tvSkip = null;
  }
}
