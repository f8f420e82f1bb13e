/*
 * Binds the five view fields of ShopOrderClassifyFragment from its inflated layout by resource id,
 * and clears them on unbind. The fragment's initViews uses these fields, so they must be bound
 * before it runs.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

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

public class ShopOrderClassifyFragment_ViewBinding implements Unbinder {
  private ShopOrderClassifyFragment target;

  @UiThread
  public ShopOrderClassifyFragment_ViewBinding(ShopOrderClassifyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
    // The field named nodataOrderTv is bound to the view with id order_tv.
    target.nodataOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'nodataOrderTv'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderClassifyFragment target = this.target;
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the unbound views.
    target.recyclerview = null;
    target.refresh = null;
    target.nodataLv = null;
    target.nodataOrderTv = null;
    target.rootLv = null;
  }
}
