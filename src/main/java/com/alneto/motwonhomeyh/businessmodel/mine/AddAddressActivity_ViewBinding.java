/*
 * Binds AddAddressActivity's six view fields from the layout through ButterKnife. It attaches
 * debounced click listeners to the service and add views, and both forward to onViewClicked. Those
 * two views are kept so unbind can detach their listeners. unbind also nulls every bound field,
 * and calling it a second time throws.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View serviceClickView;

  private View addClickView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once and cast to the field type. The field and the listener
    // therefore share the same view.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'serviceTv' and method 'onViewClicked'");
    target.serviceTv = Utils.castView(view, R.id.service_tv, "field 'serviceTv'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType throws if the id is not found or if the view has a different type.
    target.detailsAddressTv = Utils.findRequiredViewAsType(source, R.id.details_address_tv, "field 'detailsAddressTv'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The Switch is only bound here; its change listener is set in initViews.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.tool_switch, "field 'aSwitch'", Switch.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTv = null;
    target.detailsAddressTv = null;
    target.nameTv = null;
    target.addTv = null;
    target.aSwitch = null;
    target.mobileEt = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
