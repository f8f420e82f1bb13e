/*
 * Connects MainActivity to its layout. The constructor finds each required view by id, casts it
 * into the activity's field and, for the five tabs and img_protruding, attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content must already be set when it is
 * called. unbind reverses the work by clearing the activity's fields and detaching the click
 * listeners, and a second call throws.
 */
package com.alneto.motwonhomeyh.businessmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Each such field keeps one clickable view so that unbind can remove its listener. idContent and
   * rootLv get no listener and so have no such field.
   */
  private View view2131297237;

  private View view2131297238;

  private View view2131297240;

  private View view2131297242;

  private View view2131297244;

  private View view2131296583;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tab01_lv, "field 'tab01Lv' and method 'onViewClicked'");
    target.tab01Lv = Utils.castView(view, R.id.tab01_lv, "field 'tab01Lv'", RadioButton.class);
    view2131297237 = view;
    // The listener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab02_lv, "field 'tab02Lv' and method 'onViewClicked'");
    target.tab02Lv = Utils.castView(view, R.id.tab02_lv, "field 'tab02Lv'", RadioButton.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab03_lv, "field 'tab03Lv' and method 'onViewClicked'");
    target.tab03Lv = Utils.castView(view, R.id.tab03_lv, "field 'tab03Lv'", RadioButton.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab04_lv, "field 'tab04Lv' and method 'onViewClicked'");
    target.tab04Lv = Utils.castView(view, R.id.tab04_lv, "field 'tab04Lv'", RadioButton.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab05_lv, "field 'tab05Lv' and method 'onViewClicked'");
    target.tab05Lv = Utils.castView(view, R.id.tab05_lv, "field 'tab05Lv'", RadioButton.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content container is bound without a click listener because it is only the host for the
    // fragments.
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    // img_protruding fills the producdImg field, and its clicks reach the same onViewClicked
    // branch as tab03.
    view = Utils.findRequiredView(source, R.id.img_protruding, "field 'producdImg' and method 'onViewClicked'");
    target.producdImg = Utils.castView(view, R.id.img_protruding, "field 'producdImg'", ImageView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab01Lv = null;
    target.tab02Lv = null;
    target.tab03Lv = null;
    target.tab04Lv = null;
    target.tab05Lv = null;
    target.idContent = null;
    target.producdImg = null;
    target.rootLv = null;

    // Removing the listeners stops the views from keeping a reference to this activity.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
