/*
 * Binds DoorServiceActivity's two view fields to views found by id, and clears them again on
 * unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.yyydjk.library.DropDownMenu;

public class DoorServiceActivity_ViewBinding implements Unbinder {
  private DoorServiceActivity target;

  public DoorServiceActivity_ViewBinding(DoorServiceActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoorServiceActivity_ViewBinding(DoorServiceActivity target, View source) {
    this.target = target;

    target.topRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'topRlv'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    DoorServiceActivity target = this.target;
    // A second unbind throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRlv = null;
    target.mDropDownMenu = null;
  }
}
