/*
 * Fills the three view fields of a LoginWithVerificationFragment from the inflated layout and
 * clears them on unbind. The fragment sets its own click handling, so no listeners are attached or
 * removed here.
 */
package com.lm.zhanghe.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class LoginWithVerificationFragment_ViewBinding implements Unbinder {
  private LoginWithVerificationFragment target;

  public LoginWithVerificationFragment_ViewBinding(LoginWithVerificationFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginWithVerificationFragment target = this.target;
    // Guards against a second unbind; the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.tvGetCode = null;
  }
}
