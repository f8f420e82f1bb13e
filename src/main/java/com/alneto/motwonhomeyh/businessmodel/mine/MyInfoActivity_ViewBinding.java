/*
 * Wires MyInfoActivity's view fields and click handling. The constructor finds each required view
 * in source and assigns it to the activity's field. For photo_img, quit_tv and right_text it
 * installs a debouncing listener that forwards to onViewClicked, and keeps those three views so
 * unbind can detach their listeners. unbind nulls every field and listener, and it can run only
 * once.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View photoImgView;

  private View quitTvView;

  private View rightTextView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Activity form: every lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate here because the view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photoImg' and method 'onViewClicked'");
    target.photoImg = Utils.castView(view, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    photoImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onViewClicked
    // once instead of opening two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.nikeEt = Utils.findRequiredViewAsType(source, R.id.nike_et, "field 'nikeEt'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexRl = Utils.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.birthdayRl = Utils.findRequiredViewAsType(source, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    quitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    // right_text has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
    target.mobileTv = null;
    target.nikeEt = null;
    target.sexTv = null;
    target.sexRl = null;
    target.birthdayTv = null;
    target.birthdayRl = null;
    target.addressTv = null;
    target.addressRl = null;
    target.quitTv = null;
    target.rootLv = null;

    // Detaching the listeners stops these views from keeping references to the activity through
    // target.
    photoImgView.setOnClickListener(null);
    photoImgView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
