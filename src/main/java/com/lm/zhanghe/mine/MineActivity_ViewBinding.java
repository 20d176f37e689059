/*
 * Binds the profile screen's five view fields from the inflated layout. It wires the four row
 * containers to MineActivity.onClick through one debouncing listener. The rows are held only in
 * clickViews, not in fields, so unbind clears the fields and then detaches the listeners through
 * that array. A second unbind throws.
 */
package com.lm.zhanghe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View[] clickViews;

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);

    // The order here does not affect dispatch, because onClick tells rows apart by view id.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'")};
    // One shared debouncing listener means a second tap before the debounce resets is dropped,
    // even when it lands on a different row.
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
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvSex = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array releases the row views held by this binding.
    clickViews = null;
  }
}
