/*
 * Binds the activity's mDropDownMenu field to the R.id.dropDownMenu view, searching the window's
 * decor view when no root view is given, and clears the field on unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.yyydjk.library.DropDownMenu;

public class DoorServiceTypeActivity_ViewBinding implements Unbinder {
  private DoorServiceTypeActivity target;

  public DoorServiceTypeActivity_ViewBinding(DoorServiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorServiceTypeActivity_ViewBinding(DoorServiceTypeActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    DoorServiceTypeActivity target = this.target;
    // Because the first unbind sets target to null, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
