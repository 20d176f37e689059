/*
 * Assigns the four views of LoginVerificationCode's layout to its fields by id and type, including
 * the VerificationCodeInput that the code listener is set on, and clears them again in unbind.
 * Each lookup throws if the view is missing or has the wrong type, so the layout must contain all
 * four ids.
 */
package com.lm.zhanghe.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.lm.zhanghe.R;

public class LoginVerificationCode_ViewBinding implements Unbinder {
  private LoginVerificationCode target;

  public LoginVerificationCode_ViewBinding(LoginVerificationCode target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSendToPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_to_phone, "field 'tvSendToPhone'", TextView.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", VerificationCodeInput.class);
    target.tvSendAfter = Utils.findRequiredViewAsType(source, R.id.tv_send_after, "field 'tvSendAfter'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginVerificationCode target = this.target;
    // The target field is nulled before the views are, so only the first unbind call clears them
    // and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSendToPhone = null;
    target.verification = null;
    target.tvSendAfter = null;
  }
}
