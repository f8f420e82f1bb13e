/*
 * Connects RenzhengCheckActivity's input, image and button views to its fields. Taps on the image
 * and on the button go to its single onViewClicked, which tells them apart by view id. unbind
 * reverses this by dropping the fields and removing both listeners.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class RenzhengCheckActivity_ViewBinding implements Unbinder {
  private RenzhengCheckActivity target;

  private View codeImgClickView;

  private View sureTvClickView;

  @UiThread
  public RenzhengCheckActivity_ViewBinding(RenzhengCheckActivity target) {
    // Using the decor view as the source searches the whole window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengCheckActivity_ViewBinding(final RenzhengCheckActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // The click view is kept so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    codeImgClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking,
    // so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenzhengCheckActivity target = this.target;
    // Nulling the target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.codeImg = null;
    target.sureTv = null;

    // Removing the listeners drops the references their callbacks hold to the activity.
    codeImgClickView.setOnClickListener(null);
    codeImgClickView = null;
    sureTvClickView.setOnClickListener(null);
    sureTvClickView = null;
  }
}
