/*
 * Looks up each of SettingActivity's nine annotated views by resource id and stores it in the
 * matching field, then nulls all of them on unbind. A missing id or a view of the wrong class
 * makes findRequiredViewAsType throw, with the quoted field name in the error. The lookups read
 * the inflated layout, so binding must follow setting the content view.
 */
package com.lm.zhanghe.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Uses the window's decor view as the root, so it works only once the activity has a window with
   * its layout attached.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be given here, provided every id listed below exists under it with the
   * stated class.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.cbSetSound = Utils.findRequiredViewAsType(source, R.id.cb_set_sound, "field 'cbSetSound'", CheckBox.class);
    target.llSetPsw = Utils.findRequiredViewAsType(source, R.id.ll_set_psw, "field 'llSetPsw'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.llUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  /**
   * Releases the view references so the binding no longer holds the activity's views. It is valid
   * once per binding.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind again throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cbSetSound = null;
    target.llSetPsw = null;
    target.llAgreement = null;
    target.llStandard = null;
    target.llUserAgreement = null;
    target.llPrivacyPolicy = null;
    target.llAbout = null;
    target.tvLogout = null;
  }
}
