/*
 * Fills LoginWithBinderPhone's four view fields from the layout by id, checking each view's type,
 * and nulls them in unbind. A missing or mistyped view makes the constructor throw. A second
 * unbind call throws IllegalStateException because the target is cleared first.
 */
package com.lm.zhanghe.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class LoginWithBinderPhone_ViewBinding implements Unbinder {
  private LoginWithBinderPhone target;

  public LoginWithBinderPhone_ViewBinding(LoginWithBinderPhone target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginWithBinderPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.tvGetCode = null;
  }
}
