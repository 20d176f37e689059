/*
 * Looks up the nickname screen's title bar, submit text view and nickname edit field under a root
 * view and stores them on the activity's fields; unbind clears them again.
 */
package com.lm.zhanghe.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class MineNickNameActivity_ViewBinding implements Unbinder {
  private MineNickNameActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public MineNickNameActivity_ViewBinding(MineNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineNickNameActivity_ViewBinding(MineNickNameActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    MineNickNameActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvNickname = null;
  }
}
