/*
 * Wires LoginActivity to its layout. The constructor finds the two text inputs and the three
 * clickable views, stores the inputs and two of the clickable views in the activity's fields, and
 * sends each view's clicks through a debouncing listener into the activity's onClick. The
 * clickable views are also kept here so unbind can remove their listeners; unbind also nulls the
 * activity fields and throws if called twice.
 */
package com.alneto.motwonhomeyh.businessmodel.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296424;

  private View view2131296664;

  private View view2131297395;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn_tv, "field 'codeBtnTv' and method 'onClick'");
    target.codeBtnTv = Utils.castView(view, R.id.code_btn_tv, "field 'codeBtnTv'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view only gets a click listener; the activity has no field for it, so this object is
    // its only holder for unbind.
    view = Utils.findRequiredView(source, R.id.yjdl_login_tv, "method 'onClick'");
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.codeTv = null;
    target.codeBtnTv = null;
    target.loginTv = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
  }
}
