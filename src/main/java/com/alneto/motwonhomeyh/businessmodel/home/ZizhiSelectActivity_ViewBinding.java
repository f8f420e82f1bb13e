/*
 * Butterknife binding for ZizhiSelectActivity. It finds the two ImageViews by id and writes them
 * into the activity's fields, and unbind clears them again.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class ZizhiSelectActivity_ViewBinding implements Unbinder {
    private ZizhiSelectActivity target;

    public ZizhiSelectActivity_ViewBinding(ZizhiSelectActivity target) {
        // Uses the window's decor view as the root, so both ids must exist somewhere in the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public ZizhiSelectActivity_ViewBinding(ZizhiSelectActivity target, View source) {
        this.target = target;

        target.jiangKangImg = Utils.findRequiredViewAsType(source, R.id.jiangkang_image, "field 'jiangKangImg'", ImageView.class);
        target.jishiImg = Utils.findRequiredViewAsType(source, R.id.jishi_image, "field 'jishiImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZizhiSelectActivity target = this.target;
        // A second unbind throws, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jiangKangImg = null;
        target.jishiImg = null;
    }
}
