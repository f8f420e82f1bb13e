/*
 * Empty fragment that only inflates the activity_technician_details_content layout.
 * ProjectDetailsActivity uses it as the middle pager page, the one with no tab. It has no
 * arguments, no view setup and no presenter.
 */
package com.alneto.motwonhomeyh.businessmodel.home.project_details;

import android.os.Bundle;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;

public class ProjectDetailsContentFragment extends BaseFragment {

    /**
     * The arguments bundle is empty, so the fragment carries no project data.
     */
    public static ProjectDetailsContentFragment newInstance() {
        Bundle args = new Bundle();
        ProjectDetailsContentFragment fragment = new ProjectDetailsContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_content;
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
