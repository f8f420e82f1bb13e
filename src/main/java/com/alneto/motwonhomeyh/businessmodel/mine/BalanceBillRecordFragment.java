/*
 * Shows paged bill records for a list of type codes, with pull to refresh and load more.
 * newInstance stores the type string in the arguments. initViews parses that string into integers,
 * starts a refresh, and sets listeners that ask BalanceBillRecordPresenter for a page by size and
 * skip. Results come back through onSuccess or onFail. Both close the matching refresh state, and
 * onSuccess appends to the list the adapter shows.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.MyBalancceRecordItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.PayBillBean;
import com.alneto.motwonhomeyh.businessmodel.contract.BalanceBillRecordContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.BalanceBillRecordPresenter;
import com.alneto.motwonhomeyh.config.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 账单记录
 */

public class BalanceBillRecordFragment extends BaseFragment<BalanceBillRecordPresenter> implements BalanceBillRecordContract.balanceBillRecordView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter; it is changed in place and the adapter is then notified.
     */
    List<PayBillBean> list = new ArrayList<>();
    MyBalancceRecordItemAdapter adapter;
    public String type;

    /**
     * skip is the offset of the next page request. It resets to 0 on refresh, grows by size on
     * load more, and shrinks by size when a load more fails.
     */
    int size = Constants.SIZE;
    int skip = 0;

    public static BalanceBillRecordFragment newInstance(String type) {
        BalanceBillRecordFragment fragment = new BalanceBillRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {

        // Relies on the arguments set by newInstance; creating the fragment any other way leaves
        // getArguments() null.
        type = getArguments().getString("type");
        // Each comma-separated part must be an integer, or parseInt throws NumberFormatException.
        // For example, "0,1" becomes [0, 1].
        String[] types = type.split(",");
        List<Integer> typeList = new ArrayList<>();
        for (String type : types) {
            typeList.add(Integer.parseInt(type));
        }


        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyBalancceRecordItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);

        //添加下拉监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh drops the rows already shown and asks for the first page again.
                skip = 0;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.onPayBill(typeList, size, skip);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The offset moves before the call. If size is 10, the second page asks for skip
                // 10, and onFail rolls it back.
                skip += size;
                mPresenter.onPayBill(typeList, size, skip);
            }
        });


    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected BalanceBillRecordPresenter onCreatePresenter() {
        return new BalanceBillRecordPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_balance_bill_record;
    }


    @Override
    public void onSuccess(List<PayBillBean> beans) {
        // skip shows which gesture is finishing: 0 means a refresh, anything larger means a load
        // more.
        if (skip == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        list.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        if (skip == 0) {
            refreshLayout.finishRefresh();
        } else {
            // Undoes the step taken in onLoadmore so the next attempt asks for the same page
            // again; for example, 20 goes back to 10.
            skip -= size;
            refreshLayout.finishLoadmore();
        }
    }
}
