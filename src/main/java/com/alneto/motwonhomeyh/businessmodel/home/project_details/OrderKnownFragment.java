/*
 * Empty fragment that only inflates fragment_order_known. It has no arguments, no view setup and
 * no presenter.
 */
package com.alneto.motwonhomeyh.businessmodel.home.project_details;

import android.os.Bundle;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;

public class OrderKnownFragment extends BaseFragment {
    /**
     * The arguments bundle is empty and is set only to keep the usual factory shape.
     */
    public static OrderKnownFragment newInstance() {
        Bundle args = new Bundle();
        OrderKnownFragment fragment = new OrderKnownFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_known;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
