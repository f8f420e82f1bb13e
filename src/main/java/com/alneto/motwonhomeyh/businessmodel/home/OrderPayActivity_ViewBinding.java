/*
 * Butter Knife binding for OrderPayActivity. The constructor fills ten view fields from the
 * layout. The four clickable views (weixin_lv, zfb_lv, sure_tv and balance_lv) each get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind sets those fields back to null
 * and detaches the listeners. The four private View fields keep the clickable views so unbind can
 * still reach them after the target's own fields are cleared.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view2131297369;

  private View view2131297415;

  private View view2131297234;

  private View view2131296358;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the untyped View can get a listener while a cast copy
    // goes into the typed field.
    View view;
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.weixinImg = Utils.findRequiredViewAsType(source, R.id.weixin_img, "field 'weixinImg'", ImageView.class);
    // The findRequired calls throw when the id is absent from the layout, so a missing view fails
    // at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.weixin_lv, "field 'weixinLv' and method 'onClick'");
    target.weixinLv = Utils.castView(view, R.id.weixin_lv, "field 'weixinLv'", LinearLayout.class);
    view2131297369 = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // re-enabled on the main thread. This stops a double tap from running onClick twice, for
    // example firing two payment requests from sure_tv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_lv, "field 'zfbLv' and method 'onClick'");
    target.zfbLv = Utils.castView(view, R.id.zfb_lv, "field 'zfbLv'", LinearLayout.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sure_tv view is stored in the field named addTv; both the field and the onClick switch
    // key off R.id.sure_tv.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.sure_tv, "field 'addTv'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.balanceImg = Utils.findRequiredViewAsType(source, R.id.balance_img, "field 'balanceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.balance_lv, "field 'balanceLv' and method 'onClick'");
    target.balanceLv = Utils.castView(view, R.id.balance_lv, "field 'balanceLv'", LinearLayout.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.weixinImg = null;
    target.weixinLv = null;
    target.zfbImg = null;
    target.zfbLv = null;
    target.addTv = null;
    target.toolbar = null;
    target.moneyTv = null;
    target.balanceImg = null;
    target.balanceLv = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from holding onto the activity after unbind.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
