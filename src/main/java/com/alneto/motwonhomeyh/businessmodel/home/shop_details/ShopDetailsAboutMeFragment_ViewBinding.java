/*
 * Looks up the about-me fragment's four views (shop name, hours, rounded logo and company name)
 * and assigns them to its fields; unbind sets them back to null. No listeners are bound here, as
 * the fragment attaches its own in initViews.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;

public class ShopDetailsAboutMeFragment_ViewBinding implements Unbinder {
  private ShopDetailsAboutMeFragment target;

  @UiThread
  public ShopDetailsAboutMeFragment_ViewBinding(ShopDetailsAboutMeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or holds a view
    // of another type.
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsAboutMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail instead of running twice.
    this.target = null;

    target.shopNameTv = null;
    target.shopTimeTv = null;
    target.image = null;
    target.companyNameTv = null;
  }
}
