/*
 * Wires AboutMeActivity's annotated fields and its click handler through ButterKnife. The
 * constructor finds each view in the source tree and stores it on the activity. It also sets
 * debounced click listeners on the xieyi_tv and yinsi_tv views, which forward to onViewClicked.
 * unbind clears the fields and the listeners; a second call throws because target is already null.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View xieyiClickView;

  private View yinsiClickView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // With no source given, lookups search the activity's window decor view, so the layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is not found. The description string names the field, and
    // the handler method where there is one, for that error message.
    target.nameVersionTv = Utils.findRequiredViewAsType(source, R.id.name_version_tv, "field 'nameVersionTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "field 'xieyiTv' and method 'onViewClicked'");
    target.xieyiTv = Utils.castView(view, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    // Kept so unbind can remove this listener later.
    xieyiClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the page
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_tv, "field 'yinsiTv' and method 'onViewClicked'");
    target.yinsiTv = Utils.castView(view, R.id.yinsi_tv, "field 'yinsiTv'", TextView.class);
    yinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // Guards against unbinding twice, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameVersionTv = null;
    target.xieyiTv = null;
    target.yinsiTv = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    yinsiClickView.setOnClickListener(null);
    yinsiClickView = null;
  }
}
