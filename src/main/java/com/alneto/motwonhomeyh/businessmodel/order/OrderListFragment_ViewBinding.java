/*
 * Binds the fragment's view fields to views found by id in its layout and clears them on unbind.
 * The constructor resolves each field with findRequiredViewAsType, which fails when an id is
 * missing or has the wrong type. unbind may run only once per binding.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Each lookup names its field so a failure message says which binding broke.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.nodataConTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'nodataConTv'", TextView.class);
    target.nodataOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'nodataOrderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.recyclerview = null;
    target.refresh = null;
    target.nodataLv = null;
    target.rootLv = null;
    target.nodataConTv = null;
    target.nodataOrderTv = null;
  }
}
