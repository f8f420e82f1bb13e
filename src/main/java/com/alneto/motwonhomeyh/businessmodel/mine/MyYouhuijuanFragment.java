package com.alneto.motwonhomeyh.businessmodel.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.YouhuijuanItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.YouHuiJuanBean;
import com.alneto.motwonhomeyh.businessmodel.contract.YouHuiJuanContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.YouHuiJuanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表。state "0" 未使用（未过期），"1" 已使用，"2" 已过期。
 * 接口不带筛选，也不标记是否已使用，所以 "1" 总是空列表。
 */
public class MyYouhuijuanFragment extends BaseFragment<YouHuiJuanPresenter> implements YouHuiJuanContract.youhuijuanView {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView nodataTv;

    YouhuijuanItemAdapter adapter;
    List<YouHuiJuanBean> youHuiJuanBeans = new ArrayList<>();
    String state;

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
    protected YouHuiJuanPresenter onCreatePresenter() {
        return new YouHuiJuanPresenter(mContext);
    }

    @Override
    protected void initViews() {
        state = getArguments().getString("state");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new YouhuijuanItemAdapter(youHuiJuanBeans, mContext);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshable) {
                mPresenter.onGetData();
            }
        });
    }

    @Override
    protected void updateViews() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(List<YouHuiJuanBean> juanBeanList) {
        youHuiJuanBeans.clear();
        long nowTime = System.currentTimeMillis();
        if (juanBeanList != null) {
            for (YouHuiJuanBean bean : juanBeanList) {
                boolean expired = bean.getDeadLine() < nowTime;
                if (("0".equals(state) && !expired) || ("2".equals(state) && expired)) {
                    youHuiJuanBeans.add(bean);
                }
            }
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
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            nodataTv.setVisibility(youHuiJuanBeans.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
