/*
 * Binds the fragment's single RecyclerView from its inflated layout and nulls it on unbind. A
 * second unbind throws, because the first one clears the stored target.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class TechnicianDetailsProjectFragment_ViewBinding implements Unbinder {
  private TechnicianDetailsProjectFragment target;

  @UiThread
  public TechnicianDetailsProjectFragment_ViewBinding(TechnicianDetailsProjectFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianDetailsProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
