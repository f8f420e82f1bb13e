/*
 * Connects MyInfoEditActivity's annotated fields to views found by id, and routes clicks on the
 * photo, gender, birthday and address rows and on the save button to its onClick. The clickable
 * views are kept here so that unbind can detach their listeners. Unbind then clears every field it
 * set, and a second call throws.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.CircleImageView;

public class MyInfoEditActivity_ViewBinding implements Unbinder {
  private MyInfoEditActivity target;

  private View photoRlClick;
  private View sexRlClick;
  private View birthdayRlClick;
  private View addressRlClick;
  private View addTvClick;

  @UiThread
  public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's layout must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoEditActivity_ViewBinding(final MyInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.arrRightImg = Utils.findRequiredViewAsType(source, R.id.arr_right_img, "field 'arrRightImg'", ImageView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    // A missing view makes the lookup throw with the field and method named in the message, rather
    // than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.photo_rl, "field 'photoRl' and method 'onClick'");
    target.photoRl = Utils.castView(view, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    photoRlClick = view;
    // The debouncing listener drops clicks that arrive before the previous one has been released,
    // so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.nikeEt = Utils.findRequiredViewAsType(source, R.id.nike_et, "field 'nikeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onClick'");
    target.sexRl = Utils.castView(view, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    sexRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthdayRl' and method 'onClick'");
    target.birthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
    birthdayRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    // The save button has no field; its view is kept only so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onClick'");
    addTvClick = view;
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
    MyInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.arrRightImg = null;
    target.photoImg = null;
    target.photoRl = null;
    target.mobileTv = null;
    target.nikeEt = null;
    target.sexRl = null;
    target.birthdayRl = null;
    target.addressRl = null;
    target.sexTv = null;
    target.addressTv = null;
    target.birthdayTv = null;

    // The listeners are removed so that the views no longer hold the activity through their
    // callbacks.
    photoRlClick.setOnClickListener(null);
    photoRlClick = null;
    sexRlClick.setOnClickListener(null);
    sexRlClick = null;
    birthdayRlClick.setOnClickListener(null);
    birthdayRlClick = null;
    addressRlClick.setOnClickListener(null);
    addressRlClick = null;
    addTvClick.setOnClickListener(null);
    addTvClick = null;
  }
}
