/*
 * Binds the four text views of ProtocolDialog's layout into its fields by id, and on unbind clears
 * them so the dialog no longer holds those views.
 */
package com.lm.zhanghe.wiget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content must already
   * be set when this runs.
   */
  public ProtocolDialog_ViewBinding(ProtocolDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view is not a
   * TextView.
   */
  public ProtocolDialog_ViewBinding(ProtocolDialog target, View source) {
    this.target = target;

    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolDialog target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvPrivacyPolicy = null;
    target.tvSubmit = null;
    target.tvQuit = null;
  }
}
