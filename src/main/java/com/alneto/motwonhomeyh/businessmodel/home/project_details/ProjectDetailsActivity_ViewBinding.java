/*
 * Butterknife binding for ProjectDetailsActivity. It looks up every view field by layout id and
 * writes it into the activity. It also routes clicks on five views (both tabs, shop, chat and
 * order) to the activity's onViewClicked through debouncing listeners. Those five views are also
 * kept here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.alneto.motwonhomeyh.businessmodel.home.project_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.alneto.motwonhomeyh.view.PersonalScrollView;
import com.alneto.motwonhomeyh.view.WrapContentHeightViewPager;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
    private ProjectDetailsActivity target;

    /**
     * Holds the five clickable views. unbind uses them to remove their listeners once the
     * activity's own fields are already null.
     */
    private View view2131296681;
    private View view2131296683;
    private View view2131297188;
    private View view2131296406;
    private View view2131296768;

    /**
     * Binds against the window's decor view, so every id must be present in the activity's
     * inflated layout.
     */
    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous click listeners can call back into it.
     */
    public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
        target.menuTv1 = Utils.findRequiredViewAsType(source, R.id.menu_tv1, "field 'menuTv1'", TextView.class);
        target.menuImg1 = Utils.findRequiredViewAsType(source, R.id.menu_img1, "field 'menuImg1'", ImageView.class);
        // The view is fetched once, and that one view serves as both the stored field and the
        // click source, so both refer to the same widget.
        view = Utils.findRequiredView(source, R.id.menu_lv1, "field 'menuLv1' and method 'onViewClicked'");
        target.menuLv1 = Utils.castView(view, R.id.menu_lv1, "field 'menuLv1'", LinearLayout.class);
        view2131296681 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not fire
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.menuTv3 = Utils.findRequiredViewAsType(source, R.id.menu_tv3, "field 'menuTv3'", TextView.class);
        target.menuImg3 = Utils.findRequiredViewAsType(source, R.id.menu_img3, "field 'menuImg3'", ImageView.class);
        // Same pattern for the second tab, which onViewClicked maps to pager page 2.
        view = Utils.findRequiredView(source, R.id.menu_lv3, "field 'menuLv3' and method 'onViewClicked'");
        target.menuLv3 = Utils.castView(view, R.id.menu_lv3, "field 'menuLv3'", LinearLayout.class);
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", WrapContentHeightViewPager.class);
        target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", PersonalScrollView.class);
        // Shop button, which either finishes the activity or opens the shop screen depending on
        // typeFlag.
        view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
        target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Chat button, which needs a login before starting the chat.
        view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClicked'");
        target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Order button, which needs both a login and a mechanic bean.
        view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
        target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
        view2131296768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.selectNumberTv = Utils.findRequiredViewAsType(source, R.id.select_number_tv, "field 'selectNumberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailsActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be collected even if something still
        // references the activity.
        target.image = null;
        target.nameTv = null;
        target.ratingbar = null;
        target.numberTv = null;
        target.timeTv = null;
        target.flow = null;
        target.menuTv1 = null;
        target.menuImg1 = null;
        target.menuLv1 = null;
        target.menuTv3 = null;
        target.menuImg3 = null;
        target.menuLv3 = null;
        target.tranVp = null;
        target.nestScrollView = null;
        target.shopTv = null;
        target.chatTv = null;
        target.orderTv = null;
        target.selectNumberTv = null;

        // Listeners are removed through the kept references before those references are dropped.
        // Reversing the two steps would call setOnClickListener on null.
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131296768.setOnClickListener(null);
        view2131296768 = null;
    }
}
