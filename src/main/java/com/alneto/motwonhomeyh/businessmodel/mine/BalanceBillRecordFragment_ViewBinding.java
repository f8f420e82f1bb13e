/*
 * Binds BalanceBillRecordFragment's refresh layout and RecyclerView from the view passed as
 * source. Only the two-argument constructor exists, so the caller must supply the inflated root.
 * unbind nulls both fields and throws on a second call.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceBillRecordFragment_ViewBinding implements Unbinder {
  private BalanceBillRecordFragment target;

  @UiThread
  public BalanceBillRecordFragment_ViewBinding(BalanceBillRecordFragment target, View source) {
    this.target = target;

    // Throws if either id is not found under source or if the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceBillRecordFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
