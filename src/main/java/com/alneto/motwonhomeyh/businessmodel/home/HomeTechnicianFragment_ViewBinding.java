/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id under the given root view and
 * assigns them to its fields; unbind nulls both fields and the stored target.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeTechnicianFragment_ViewBinding implements Unbinder {
  private HomeTechnicianFragment target;

  public HomeTechnicianFragment_ViewBinding(HomeTechnicianFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeTechnicianFragment target = this.target;
    // Nulling target on the first unbind makes any later unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
