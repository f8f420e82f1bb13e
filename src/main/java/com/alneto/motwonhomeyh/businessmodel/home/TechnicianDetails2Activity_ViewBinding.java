/*
 * Connects the activity's bound fields and its click handler to the views under a given root. The
 * constructor looks up each view by id, fails if a required one is missing or has the wrong type,
 * and assigns it to the target's field. It also attaches a debouncing listener that forwards to
 * onViewClicked on six clickable ids. unbind reverses all of this and may run only once.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnicianDetails2Activity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as released, so a second unbind
     * throws.
     */
    private TechnicianDetails2Activity target;

    /**
     * The six clickable views are kept so unbind can remove their listeners. right_text and
     * fwbz_lv have no activity field, so these references are the only handle on them.
     */
    private View view7f0a014c;
    private View view7f0a0123;
    private View view7f0a0078;
    private View view7f0a008e;
    private View view7f0a0403;
    private View view7f0a012e;

    @UiThread
    public TechnicianDetails2Activity_ViewBinding(TechnicianDetails2Activity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TechnicianDetails2Activity_ViewBinding(final TechnicianDetails2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field description appears in the message.
        target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
        target.photoRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'photoRlv'", RecyclerView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
        target.loveImg = Utils.findRequiredViewAsType(source, R.id.love_img, "field 'loveImg'", ImageView.class);
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", RoundedImageView.class);
        target.nikeTv = Utils.findRequiredViewAsType(source, R.id.nike_tv, "field 'nikeTv'", TextView.class);
        target.technicianTitleTv = Utils.findRequiredViewAsType(source, R.id.technician_title_tv, "field 'technicianTitleTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
        // Clickable fields are looked up once, cast into the field, and the raw view is kept for
        // unbind before the listener is attached.
        view = Utils.findRequiredView(source, R.id.love_lv, "field 'loveLv' and method 'onViewClicked'");
        target.loveLv = Utils.castView(view, R.id.love_lv, "field 'loveLv'", LinearLayout.class);
        view7f0a014c = view;
        // The debouncing listener suppresses repeated clicks delivered before it resets, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
        target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
        view7f0a0123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClicked'");
        target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
        view7f0a0078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
        target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
        view7f0a008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // right_text is bound to the click method only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
        view7f0a0403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // fwbz_lv, like right_text, gets only the shared click handler.
        view = Utils.findRequiredView(source, R.id.fwbz_lv, "method 'onViewClicked'");
        view7f0a012e = view;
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
        TechnicianDetails2Activity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field drops the activity's references into the view tree.
        target.tranVp = null;
        target.photoRlv = null;
        target.ratingBar = null;
        target.loveImg = null;
        target.photoImg = null;
        target.nikeTv = null;
        target.technicianTitleTv = null;
        target.numberTv = null;
        target.loveTv = null;
        target.loveLv = null;
        target.shareTv = null;
        target.orderStatusTv = null;
        target.shopTv = null;
        target.chatTv = null;
        target.orderTv = null;
        target.flowLayout = null;
        target.distanceTv = null;
        target.infoTv = null;
        target.rootLv = null;
        target.tablayout = null;
        target.refreshLayout = null;

        // Listeners are removed so the views can no longer call back into the released target.
        view7f0a014c.setOnClickListener(null);
        view7f0a014c = null;
        view7f0a0123.setOnClickListener(null);
        view7f0a0123 = null;
        view7f0a0078.setOnClickListener(null);
        view7f0a0078 = null;
        view7f0a008e.setOnClickListener(null);
        view7f0a008e = null;
        view7f0a0403.setOnClickListener(null);
        view7f0a0403 = null;
        view7f0a012e.setOnClickListener(null);
        view7f0a012e = null;
    }
}
