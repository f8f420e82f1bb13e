/*
 * Looks up the ranking screen's list and rank label in the layout and assigns them to the
 * activity's fields; unbind() sets them back to null and may run only once. No click listeners are
 * attached, so there is nothing else to detach.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class TuiGuangPaiMingActivity_ViewBinding implements Unbinder {

    private TuiGuangPaiMingActivity target;

    public TuiGuangPaiMingActivity_ViewBinding(TuiGuangPaiMingActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public TuiGuangPaiMingActivity_ViewBinding(TuiGuangPaiMingActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TuiGuangPaiMingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.rankTv = null;
    }
}
