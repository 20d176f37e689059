/*
 * Binds the seven views of the contact form onto the activity's fields and nulls them all on
 * unbind. Each binding object can be unbound only once.
 */
package com.lm.zhanghe.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class SendInfoActivity_ViewBinding implements Unbinder {
  private SendInfoActivity target;

  public SendInfoActivity_ViewBinding(SendInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another class, and the quoted field name appears in that message. All seven fields are
    // filled before the activity's own setup reads them.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etHouse = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'etHouse'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    SendInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this line and throws. This
    // keeps the fields from being cleared twice on a stale binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.etContact = null;
    target.etPhone = null;
    target.etHouse = null;
    target.tvSave = null;
  }
}
