/*
 * Binds CenterFragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor must run before the fragment touches tabLayout or tranVp.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;
import com.alneto.motwonhomeyh.view.NoScrollViewPager;

public class CenterFragment_ViewBinding implements Unbinder {
    private CenterFragment target;

    @UiThread
    public CenterFragment_ViewBinding(CenterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change surfaces here rather than later.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
        target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterFragment target = this.target;
        // unbind can run only once; the second call throws because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
       target.tranVp = null;
    }
}
