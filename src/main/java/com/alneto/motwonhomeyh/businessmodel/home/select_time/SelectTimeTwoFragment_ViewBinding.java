/*
 * Looks up the fragment's grid and empty-state views in the inflated layout and assigns them to
 * its fields, then sets them back to null on unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home.select_time;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class SelectTimeTwoFragment_ViewBinding implements Unbinder {
  private SelectTimeTwoFragment target;

  @UiThread
  public SelectTimeTwoFragment_ViewBinding(SelectTimeTwoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectTimeTwoFragment target = this.target;
    // The first unbind drops the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nodataLv = null;
  }
}
