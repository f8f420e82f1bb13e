/*
 * Connects MyBalanceActivity to its layout, storing nine views in the activity's fields by id.
 * Four of them, the bill link, the two payment rows and the recharge button, get debounced
 * listeners that all call the same target.onClick with the clicked view, so the activity's switch
 * on view id decides the action. unbind nulls every field, detaches those four listeners and may
 * be called only once.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  /**
   * The four clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View rightTextView;

  private View weixinLvView;

  private View zfbLvView;

  private View addTvView;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // Searches the whole window view tree for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names the field and method so
    // the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    // p0 is the view that was tapped, which lets one onClick method serve all four views by
    // switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds the view and casts it to the field's type in one step; these views get no listener.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.weixinImg = Utils.findRequiredViewAsType(source, R.id.weixin_img, "field 'weixinImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weixin_lv, "field 'weixinLv' and method 'onClick'");
    target.weixinLv = Utils.castView(view, R.id.weixin_lv, "field 'weixinLv'", LinearLayout.class);
    weixinLvView = view;
    // Same debounced routing as the bill link; the WeChat row sets type to 0 in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_lv, "field 'zfbLv' and method 'onClick'");
    target.zfbLv = Utils.castView(view, R.id.zfb_lv, "field 'zfbLv'", LinearLayout.class);
    zfbLvView = view;
    // The Alipay row sets type to 1 through the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    // The recharge button leads to onClick's add_tv branch, which checks for a selected option
    // before calling the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // balanceTv is where onBalancceSuccess writes the balance text.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to the window.
    target.rightText = null;
    target.recyclerview = null;
    target.weixinImg = null;
    target.weixinLv = null;
    target.zfbImg = null;
    target.zfbLv = null;
    target.addTv = null;
    target.toolbar = null;
    target.balanceTv = null;

    // Each listener captures the activity, so detaching them removes the views' path back to it.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    weixinLvView.setOnClickListener(null);
    weixinLvView = null;
    zfbLvView.setOnClickListener(null);
    zfbLvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
