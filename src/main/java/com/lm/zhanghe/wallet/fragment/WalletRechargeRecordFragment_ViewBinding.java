/*
 * Binds WalletRechargeRecordFragment's list and empty-state label to the views with ids rv_record
 * and tv_empty, failing with the field name if either is missing. unbind clears both fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.lm.zhanghe.wallet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;

public class WalletRechargeRecordFragment_ViewBinding implements Unbinder {
  private WalletRechargeRecordFragment target;

  public WalletRechargeRecordFragment_ViewBinding(WalletRechargeRecordFragment target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletRechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.tvEmpty = null;
  }
}
