/*
 * Binds the fragment's four annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fills the fields from the source view. unbind nulls
 * them and can run only once.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.yyydjk.library.DropDownMenu;

public class TechnicianFragment_ViewBinding implements Unbinder {
  private TechnicianFragment target;

  /**
   * Each lookup fails if the view with that id is missing or has another type, naming the field in
   * the error.
   */
  public TechnicianFragment_ViewBinding(TechnicianFragment target, View source) {
    this.target = target;

    target.menuLv = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'menuLv'", LinearLayout.class);
    target.serviceImg = Utils.findRequiredViewAsType(source, R.id.service_img, "field 'serviceImg'", ImageView.class);
    target.technicianImg = Utils.findRequiredViewAsType(source, R.id.technician_img, "field 'technicianImg'", ImageView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    TechnicianFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLv = null;
    target.serviceImg = null;
    target.technicianImg = null;
    target.mDropDownMenu = null;
  }
}
