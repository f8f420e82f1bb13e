/*
 * Binds nine views of MyTuiGuangActivity's layout to its fields and sends clicks on the ranking
 * text view to the activity's no-argument onClick. Each lookup searches the source view and throws
 * if an id is missing or the view has the wrong type. unbind nulls the fields, detaches the one
 * listener, and throws if called again.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.CircleImageView;

public class MyTuiGuangActivity_ViewBinding implements Unbinder {
  private MyTuiGuangActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field is cleared.
   */
  private View paimingClickView;

  @UiThread
  public MyTuiGuangActivity_ViewBinding(MyTuiGuangActivity target) {
    // The decor view is the search root, so all ids must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTuiGuangActivity_ViewBinding(final MyTuiGuangActivity target, View source) {
    this.target = target;

    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.totalNumsTv = Utils.findRequiredViewAsType(source, R.id.total_nums_tv, "field 'totalNumsTv'", TextView.class);
    target.yxNumsTv = Utils.findRequiredViewAsType(source, R.id.yx_nums_tv, "field 'yxNumsTv'", TextView.class);
    target.paimingTv = Utils.findRequiredViewAsType(source, R.id.paiming_tv, "field 'paimingTv'", TextView.class);
    target.yxtglTv = Utils.findRequiredViewAsType(source, R.id.yxtgl_tv, "field 'yxtglTv'", TextView.class);
    target.tgzsyTv = Utils.findRequiredViewAsType(source, R.id.tgzsy_tv, "field 'tgzsyTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // A single lookup serves both the paimingClickTv field and the click method.
    view = Utils.findRequiredView(source, R.id.paiming_click_tv, "field 'paimingClickTv' and method 'onClick'");
    target.paimingClickTv = Utils.castView(view, R.id.paiming_click_tv, "field 'paimingClickTv'", TextView.class);
    paimingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTuiGuangActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
    target.mobileTv = null;
    target.totalNumsTv = null;
    target.yxNumsTv = null;
    target.paimingTv = null;
    target.yxtglTv = null;
    target.tgzsyTv = null;
    target.recyclerview = null;
    target.paimingClickTv = null;

    // Detaching the listener stops the view from keeping the activity reachable through it.
    paimingClickView.setOnClickListener(null);
    paimingClickView = null;
  }
}
