/*
 * Binds FeedBackActivity's views from its layout into the activity's fields and routes clicks on
 * the image view and the submit button to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind later clears the fields and listeners and may run only once.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * Views carrying click listeners, kept so unbind can detach them.
   */
  private View view2131296578;

  private View view2131297228;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.contractEt = Utils.findRequiredViewAsType(source, R.id.contract_et, "field 'contractEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'imageBtn' and method 'onViewClicked'");
    target.imageBtn = Utils.castView(view, R.id.image, "field 'imageBtn'", ImageView.class);
    view2131296578 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", Button.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contractEt = null;
    target.contentEt = null;
    target.imageBtn = null;
    target.subBtn = null;

    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
