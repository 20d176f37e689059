/*
 * Looks up the views of a LoginWithPassword layout by id and stores them in the target's fields.
 * It routes clicks on seven of those views to the target's onClick through one shared debouncing
 * listener. The constructor needs an inflated view tree that holds every listed id, because each
 * lookup is required. unbind clears the fields and detaches the listeners, and it can run only
 * once per binding.
 */
package com.lm.zhanghe.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class LoginWithPassword_ViewBinding implements Unbinder {
  private LoginWithPassword target;

  /**
   * Views that get the click listener, kept so unbind can detach the same set; it includes the
   * privacy-policy view, which has no field on the target.
   */
  private View[] clickViews;

  public LoginWithPassword_ViewBinding(final LoginWithPassword target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack' and method 'onClick'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.tvForgot = Utils.findRequiredViewAsType(source, R.id.tv_forgot, "field 'tvForgot' and method 'onClick'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'", TextView.class);
    target.tvLoginWx = Utils.findRequiredViewAsType(source, R.id.tv_login_wx, "field 'tvLoginWx' and method 'onClick'", TextView.class);
    target.tvLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onClick'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'", TextView.class);
    // Found without a type check and held only locally, because the target needs this view only as
    // a click source.
    View privacy = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");

    clickViews = new View[]{privacy, target.tvAgreement, target.tvForgot, target.tvLogin, target.tvLoginWx, target.tvLoginCode, target.ivBack};
    // One DebouncingOnClickListener serves all seven views, so a second tap that arrives before
    // the debounce resets is ignored instead of reaching onClick again.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    LoginWithPassword target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.ivPass = null;
    target.etPass = null;
    target.tvForgot = null;
    target.tvLogin = null;
    target.tvLoginWx = null;
    target.tvLoginCode = null;
    target.cb = null;
    target.tvAgreement = null;

    // Detaching the listeners drops the anonymous listener's reference to target, so these views
    // no longer call into the cleared host.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
