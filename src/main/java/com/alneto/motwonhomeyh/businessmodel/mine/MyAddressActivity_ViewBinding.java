/*
 * Connects MyAddressActivity to its layout by finding the list, refresh layout, add button and
 * root layout by id and storing them in the activity's fields. The add button's click is routed to
 * onViewClicked. unbind reverses this, nulling the fields and detaching the listener, and may be
 * called only once.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View addTvView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Kept as a plain View first so the same reference can have its listener set here and removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.addTv = null;
    target.rootLv = null;

    // Removes the listener, which captures the activity, so the view no longer holds a path back
    // to it.
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
