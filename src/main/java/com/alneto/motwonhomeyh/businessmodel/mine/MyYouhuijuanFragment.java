/*
 * Shows a merchant's coupons, filtered by the state passed into newInstance. The arguments carry
 * both values into initViews, which sets up the list and a refresh listener that asks the
 * presenter for data. updateViews then triggers that listener, so the first load and every
 * pull-to-refresh take the same path. The presenter answers through onSuccess or onFail, which
 * stop the refresh spinner and show or hide the no-data text.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopDetailsYouhuijuanListItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyYouhuijuanContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.MyYouhuijuanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表。state "0" 未使用（未过期），"1" 已使用，"2" 已过期，作为 flag 交给接口筛选。
 */
public class MyYouhuijuanFragment extends BaseFragment<MyYouhuijuanPresenter> implements MyYouhuijuanContract.myYouhuijuanView {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView nodataTv;

    ShopDetailsYouhuijuanListItemAdapter adapter;
    List<YouhuijuanListBean> youHuiJuanBeans = new ArrayList<>();
    String merchantId;
    String state;

    /**
     * Use this instead of the constructor: initViews reads both values from getArguments() without
     * a null check, so a fragment built any other way fails there.
     */
    public static MyYouhuijuanFragment newInstance(String merchantId, String state) {
        MyYouhuijuanFragment fragment = new MyYouhuijuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_youhuijuan;
    }

    @Override
    protected MyYouhuijuanPresenter onCreatePresenter() {
        return new MyYouhuijuanPresenter(mContext);
    }

    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");
        state = getArguments().getString("state");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopDetailsYouhuijuanListItemAdapter(youHuiJuanBeans, mContext);
        recyclerView.setAdapter(adapter);
        // Only pull-down refresh is on; each request reloads the whole list rather than appending
        // pages.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshable) {
                mPresenter.onGetData(merchantId, state);
            }
        });
    }

    @Override
    protected void updateViews() {
        // autoRefresh plays the refresh animation and fires the listener set in initViews, so
        // initViews must have run first.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(List<YouhuijuanListBean> juanBeanList) {
        // The list is cleared before adding, so a refresh replaces it; a null result leaves it
        // empty and shows the no-data text.
        youHuiJuanBeans.clear();
        if (juanBeanList != null) {
            youHuiJuanBeans.addAll(juanBeanList);
        }
        adapter.notifyDataSetChanged();
        // unbind sets the views to null, so a late response only updates the list.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            nodataTv.setVisibility(youHuiJuanBeans.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFail() {
        // A failed refresh keeps whatever was shown before: with three coupons already listed, the
        // no-data text stays hidden.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            nodataTv.setVisibility(youHuiJuanBeans.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
