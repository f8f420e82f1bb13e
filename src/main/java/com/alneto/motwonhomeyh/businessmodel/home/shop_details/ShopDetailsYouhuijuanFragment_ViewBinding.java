/*
 * Looks up the required RecyclerView in the source view when constructed and stores it in the
 * fragment; unbind later clears that field and drops the fragment reference.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class ShopDetailsYouhuijuanFragment_ViewBinding implements Unbinder {
  private ShopDetailsYouhuijuanFragment target;

  public ShopDetailsYouhuijuanFragment_ViewBinding(ShopDetailsYouhuijuanFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsYouhuijuanFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
