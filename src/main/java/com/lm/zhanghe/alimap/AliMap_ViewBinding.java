/*
 * Binds AliMap's seven @BindView fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package com.lm.zhanghe.alimap;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lm.zhanghe.R;

public class AliMap_ViewBinding implements Unbinder {
  private AliMap target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public AliMap_ViewBinding(AliMap target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliMap_ViewBinding(AliMap target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AliMap target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mMap = null;
    target.mTvConfirm = null;
    target.mTvEdit = null;
    target.ivBack = null;
    target.etSearchInput = null;
    target.tvCity = null;
    target.rvSearchResult = null;
  }
}
