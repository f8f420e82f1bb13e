/*
 * Connects YouHuiJuanActivity's recyclerView and refreshLayout fields to the views with ids
 * recyclerview and refresh, and clears both fields again when unbind is called.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YouHuiJuanActivity_ViewBinding implements Unbinder {
  private YouHuiJuanActivity target;

  public YouHuiJuanActivity_ViewBinding(YouHuiJuanActivity target) {
    // The single-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YouHuiJuanActivity_ViewBinding(YouHuiJuanActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, so the layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YouHuiJuanActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
