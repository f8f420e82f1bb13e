/*
 * Binds the views of FanlizhongxinActivity's layout to its fields and routes clicks on six text
 * views to the activity's onClick(View), then undoes all of it in unbind. The constructor looks up
 * each view by resource id under the source view and keeps its own reference to each clickable
 * view so that its listener can be detached later. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind can run once after construction; a second call throws because
 * target has already been cleared.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class FanlizhongxinActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FanlizhongxinActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, so unbind can still reach them
   * to remove listeners after those fields are nulled.
   */
  private View ckwdgxView;

  private View crashView;

  private View copyView;

  private View tgHaibaoView;

  private View fxFxljView;

  private View tgCodeView;

  @UiThread
  public FanlizhongxinActivity_ViewBinding(FanlizhongxinActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanlizhongxinActivity_ViewBinding(final FanlizhongxinActivity target, View source) {
    this.target = target;

    // Throws if yqm_tv is absent or not a TextView; the quoted string names the field in that
    // error.
    target.yqmTv = Utils.findRequiredViewAsType(source, R.id.yqm_tv, "field 'yqmTv'", TextView.class);
    View view;
    // One lookup serves both the typed field and the click listener, which is why the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.ckwdgx_tv, "field 'ckwdgxTv' and method 'onClick'");
    target.ckwdgxTv = Utils.castView(view, R.id.ckwdgx_tv, "field 'ckwdgxTv'", TextView.class);
    ckwdgxView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share the activity's single onClick(View), which has to tell
        // them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_tv, "field 'crashTv' and method 'onClick'");
    target.crashTv = Utils.castView(view, R.id.crash_tv, "field 'crashTv'", TextView.class);
    crashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootLv, yqmTv, yqHaoyouTv and the two income views are bound as fields only and get no
    // listener.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onClick'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yqHaoyouTv = Utils.findRequiredViewAsType(source, R.id.yq_haoyou_tv, "field 'yqHaoyouTv'", TextView.class);
    target.yesterdayIncomeTv = Utils.findRequiredViewAsType(source, R.id.yesterday_income_tv, "field 'yesterdayIncomeTv'", TextView.class);
    target.allIncomeTv = Utils.findRequiredViewAsType(source, R.id.all_income_tv, "field 'allIncomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tg_haibao_tv, "field 'tgHaibaoTv' and method 'onClick'");
    target.tgHaibaoTv = Utils.castView(view, R.id.tg_haibao_tv, "field 'tgHaibaoTv'", TextView.class);
    tgHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fx_fxlj_tv, "field 'fxFxljTv' and method 'onClick'");
    target.fxFxljTv = Utils.castView(view, R.id.fx_fxlj_tv, "field 'fxFxljTv'", TextView.class);
    fxFxljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tg_code_tv, "field 'tgCodeTv' and method 'onClick'");
    target.tgCodeTv = Utils.castView(view, R.id.tg_code_tv, "field 'tgCodeTv'", TextView.class);
    tgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FanlizhongxinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call hits the guard above.
    this.target = null;

    target.yqmTv = null;
    target.ckwdgxTv = null;
    target.crashTv = null;
    target.rootLv = null;
    target.copyTv = null;
    target.yqHaoyouTv = null;
    target.yesterdayIncomeTv = null;
    target.allIncomeTv = null;
    target.tgHaibaoTv = null;
    target.fxFxljTv = null;
    target.tgCodeTv = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    ckwdgxView.setOnClickListener(null);
    ckwdgxView = null;
    crashView.setOnClickListener(null);
    crashView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    tgHaibaoView.setOnClickListener(null);
    tgHaibaoView = null;
    fxFxljView.setOnClickListener(null);
    fxFxljView = null;
    tgCodeView.setOnClickListener(null);
    tgCodeView = null;
  }
}
