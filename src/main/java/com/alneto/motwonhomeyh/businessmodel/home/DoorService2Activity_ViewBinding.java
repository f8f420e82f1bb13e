/*
 * Butter Knife binding for DoorService2Activity. It finds the category RecyclerView and the
 * DropDownMenu by id, in the window's decor view or in a given view, and stores them in the
 * activity's fields. unbind clears them again.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.yyydjk.library.DropDownMenu;

public class DoorService2Activity_ViewBinding implements Unbinder {
  private DoorService2Activity target;

  public DoorService2Activity_ViewBinding(DoorService2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorService2Activity_ViewBinding(DoorService2Activity target, View source) {
    this.target = target;

    target.topRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'topRlv'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    DoorService2Activity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRlv = null;
    target.mDropDownMenu = null;
  }
}
