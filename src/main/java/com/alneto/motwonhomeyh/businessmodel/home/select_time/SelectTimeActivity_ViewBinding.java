/*
 * Attaches SelectTimeActivity's tab layout, pager and confirm text to their views through
 * ButterKnife, either under the window's decor view or under a given root, and nulls them on
 * unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home.select_time;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

public class SelectTimeActivity_ViewBinding implements Unbinder {
    private SelectTimeActivity target;

    public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
        // The decor view is the root of the whole window, so ids from the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public SelectTimeActivity_ViewBinding(SelectTimeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type; the message names
        // the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
        target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);

    }

    @Override
    public void unbind() {
        SelectTimeActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tranVp = null;
        target.sureTv = null;
    }
}
