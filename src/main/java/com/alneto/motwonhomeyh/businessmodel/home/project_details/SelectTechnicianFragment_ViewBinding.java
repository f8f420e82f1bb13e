/*
 * Attaches SelectTechnicianFragment's recyclerView and nodataLv to views under a given root
 * through ButterKnife, and nulls them again on unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home.project_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class SelectTechnicianFragment_ViewBinding implements Unbinder {
    private SelectTechnicianFragment target;

    public SelectTechnicianFragment_ViewBinding(SelectTechnicianFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.nodataLv = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'nodataLv'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SelectTechnicianFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nodataLv = null;
    }
}
