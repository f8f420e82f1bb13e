/*
 * A NestedScrollView subclass with no behaviour of its own. Its three constructors only forward to
 * the parent, so it scrolls and nests exactly as NestedScrollView does.
 */
package com.alneto.motwonhomeyh.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 详情页外层的滚动容器（内部含列表，故用 NestedScrollView）
 */
public class PersonalScrollView extends NestedScrollView {

    public PersonalScrollView(Context context) {
        super(context);
    }

    public PersonalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
