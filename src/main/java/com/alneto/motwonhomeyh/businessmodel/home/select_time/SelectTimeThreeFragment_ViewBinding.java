/*
 * Attaches SelectTimeThreeFragment's recyclerview and nodataLv to views under a given root through
 * ButterKnife, and nulls them on unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home.select_time;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class SelectTimeThreeFragment_ViewBinding implements Unbinder {
    private SelectTimeThreeFragment target;

    public SelectTimeThreeFragment_ViewBinding(SelectTimeThreeFragment target, View source) {
        this.target = target;

        // This lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SelectTimeThreeFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.nodataLv = null;
    }
}
