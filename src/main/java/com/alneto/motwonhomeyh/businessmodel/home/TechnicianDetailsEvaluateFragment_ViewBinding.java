/*
 * Binds five views of a TechnicianDetailsEvaluateFragment from its inflated layout into the
 * fragment's fields, and clears them again on unbind. The constructor looks each id up under the
 * source view and casts it to the field's type. unbind nulls the same five fields and may run only
 * once per binding.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnicianDetailsEvaluateFragment_ViewBinding implements Unbinder {
  private TechnicianDetailsEvaluateFragment target;

  @UiThread
  public TechnicianDetailsEvaluateFragment_ViewBinding(TechnicianDetailsEvaluateFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view is not of the
    // given class, so a layout change shows up here first.
    target.typeRlv = Utils.findRequiredViewAsType(source, R.id.type_rlv, "field 'typeRlv'", RecyclerView.class);
    target.biaoqianRlv = Utils.findRequiredViewAsType(source, R.id.biaoqian_rlv, "field 'biaoqianRlv'", RecyclerView.class);
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.content_rlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianDetailsEvaluateFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRlv = null;
    target.biaoqianRlv = null;
    target.contentRlv = null;
    target.refreshLayout = null;
    target.nodataLv = null;
  }
}
