/*
 * Binds MyFollowTechnicianFragment's refreshLayout and recyclerView to R.id.refresh and
 * R.id.recyclerview and clears them on unbind. updateViews uses both fields without null checks,
 * so binding must come before it.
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

public class MyFollowTechnicianFragment_ViewBinding implements Unbinder {
  private MyFollowTechnicianFragment target;

  @UiThread
  public MyFollowTechnicianFragment_ViewBinding(MyFollowTechnicianFragment target, View source) {
    this.target = target;

    // Throws with the field name in its message when the view is missing or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowTechnicianFragment target = this.target;
    // Clearing target is what lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
