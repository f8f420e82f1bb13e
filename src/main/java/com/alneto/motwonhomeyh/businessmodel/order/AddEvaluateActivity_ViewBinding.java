/*
 * Binds the evaluation screen's layout views to AddEvaluateActivity's fields and sends clicks on
 * the anonymous option, the named option and the submit button to its onClick(View), which
 * branches on view id. Each lookup throws with the quoted field description if the id is missing
 * or the view has the wrong type. The three clickable views are also kept here so that unbind(),
 * which may run only once, can remove their listeners after clearing the target's fields.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.CircleImageView;

public class AddEvaluateActivity_ViewBinding implements Unbinder {

    private AddEvaluateActivity target;

    /**
     * Kept only so unbind() can detach this view's listener.
     */
    private View nimingView;

    private View shimingView;

    private View subView;

    public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AddEvaluateActivity_ViewBinding(final AddEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are looked up and cast in one step; clickable ones are found first so that
        // the same view can also receive a listener.
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.biaoqianRlv = Utils.findRequiredViewAsType(source, R.id.biaoqian_rlv, "field 'biaoqianRlv'", RecyclerView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.niming_tv, "field 'nimingTv' and method 'onClick'");
        target.nimingTv = Utils.castView(view, R.id.niming_tv, "field 'nimingTv'", TextView.class);
        nimingView = view;
        // The debounced listener ignores further clicks until it re-enables itself on the next
        // main-thread pass, which keeps fast taps from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shiming_tv, "field 'shimingTv' and method 'onClick'");
        target.shimingTv = Utils.castView(view, R.id.shiming_tv, "field 'shimingTv'", TextView.class);
        shimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
        target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", Button.class);
        subView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
        target.nikeNameTv = Utils.findRequiredViewAsType(source, R.id.nike_name_tv, "field 'nikeNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AddEvaluateActivity target = this.target;
        // target is set to null right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingbar = null;
        target.biaoqianRlv = null;
        target.contentTv = null;
        target.nimingTv = null;
        target.shimingTv = null;
        target.subBtn = null;
        target.photoImg = null;
        target.nikeNameTv = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        nimingView.setOnClickListener(null);
        nimingView = null;
        shimingView.setOnClickListener(null);
        shimingView = null;
        subView.setOnClickListener(null);
        subView = null;
    }
}
