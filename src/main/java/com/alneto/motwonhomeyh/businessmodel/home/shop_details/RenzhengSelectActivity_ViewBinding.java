/*
 * Binds RenzhengSelectActivity's single image view from the window's view tree and clears it on
 * unbind. No click is bound here, since the activity sets its own listener.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class RenzhengSelectActivity_ViewBinding implements Unbinder {
  private RenzhengSelectActivity target;

  @UiThread
  public RenzhengSelectActivity_ViewBinding(RenzhengSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengSelectActivity_ViewBinding(RenzhengSelectActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    RenzhengSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of clearing fields twice.
    this.target = null;

    target.image = null;
  }
}
