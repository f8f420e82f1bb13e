/*
 * Shows a merchant's projects in a vertical RecyclerView and lets the user mark exactly one as
 * selected. newInstance stores the merchant id in the arguments, and initViews reads it back, asks
 * the presenter for the projects, and wires an adapter over the shared list. onDataSuccess refills
 * that same list in place. Tapping a row clears every check flag, sets the tapped one, and writes
 * that bean into the host activity's selectProjectBean field.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.TechnicianDetailsProjectItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianProjectContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.TechnicianProjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class TechnicianDetailsProjectFragment extends BaseFragment<TechnicianProjectPresenter> implements TechnicianProjectContract.shopDetailsView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    String merchantId;
    TechnicianDetailsProjectItemAdapter adapter;
    List<ProjectBean> list = new ArrayList<>();

    /**
     * This is the intended way to create the fragment, because initViews expects the "merchantId"
     * argument to be present.
     */
    public static TechnicianDetailsProjectFragment newInstance(String id) {

        Bundle bundle = new Bundle();
        bundle.putString("merchantId", id);
        TechnicianDetailsProjectFragment mineFragment = new TechnicianDetailsProjectFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected void initViews() {
        // getArguments returns null when no arguments were set, so a fragment built without
        // newInstance fails here.
        merchantId = getArguments().getString("merchantId");
        mPresenter.onGetData(merchantId);
        // The host is one of the three technician detail activities, each with its own selectProjectBean.
        Object parentActivity = getActivity();
        LinearLayoutManager mLinearLayoutManager= new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        // The adapter receives the list field itself, so later changes made to list are what it
        // displays after a notify call.
        adapter = new TechnicianDetailsProjectItemAdapter(list, mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        recyclerview.setAdapter(adapter);
        // With nested scrolling off, the list moves with its scrolling parent rather than flinging
        // on its own.
        recyclerview.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing all flags first keeps the selection single. For example, after tapping
                // row 0 and then row 2, only row 2 stays checked.
                for (ProjectBean bean : list){
                    bean.setCheckFlag(false);
                }
                ProjectBean projectBean = list.get(position);
                projectBean.setCheckFlag(true);
                list.set(position, projectBean);
                adapter.notifyDataSetChanged();
                // The host is checked against the two numbered activities first, and any other
                // host is cast to TechnicianDetailsActivity. That cast throws if the host is some
                // other type.
                if (parentActivity instanceof TechnicianDetails3Activity) ((TechnicianDetails3Activity) parentActivity).selectProjectBean = projectBean;
                else if (parentActivity instanceof TechnicianDetails2Activity) ((TechnicianDetails2Activity) parentActivity).selectProjectBean = projectBean;
                else ((TechnicianDetailsActivity) parentActivity).selectProjectBean = projectBean;
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected TechnicianProjectPresenter onCreatePresenter() {
        return new TechnicianProjectPresenter(mContext);
    }



    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_project;
    }

    @Override
    public void onDataSuccess(List<ProjectBean> data) {
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // exact list object. Assigning a new list would leave the screen showing the old rows.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int flag) {

    }
}
