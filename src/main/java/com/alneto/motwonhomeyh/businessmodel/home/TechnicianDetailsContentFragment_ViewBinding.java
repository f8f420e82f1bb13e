/*
 * Binds the fragment's single web view field from its inflated layout and clears it on unbind;
 * this binding sets no listeners, and a second unbind throws.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.ProgressWebView;

public class TechnicianDetailsContentFragment_ViewBinding implements Unbinder {
  private TechnicianDetailsContentFragment target;

  public TechnicianDetailsContentFragment_ViewBinding(TechnicianDetailsContentFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    TechnicianDetailsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
