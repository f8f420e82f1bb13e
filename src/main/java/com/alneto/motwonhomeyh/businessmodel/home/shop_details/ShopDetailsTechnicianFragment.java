/*
 * Lists one shop's technicians in a two-column grid with pull-to-refresh. The merchant id from the
 * arguments is wrapped in a one-element list, which the refresh listener hands to the presenter.
 * Results arrive in onListTechnicianSuccess, which replaces the shared list, or in onFail; both
 * stop the refresh indicator. Taps depend on the parent's shopTechType: one value returns the
 * technician over EventBus and closes the parent, and the other opens its detail screen.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopTechnicianItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails2Activity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopDetailsTechnicianPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailsTechnicianFragment extends BaseFragment<ShopDetailsTechnicianPresenter> implements ShopDetailsTechnicianContract.technicianView {
    RecyclerView recyclerview;
    SmartRefreshLayout refresh;

    ShopTechnicianItemAdapter adapter;
    String merchantId;
    List<HomeBean.MechanicListBean> listBeans = new ArrayList<>();

    public static ShopDetailsTechnicianFragment newInstance(String merchantId) {
        ShopDetailsTechnicianFragment shopDetailsHomeFragment = new ShopDetailsTechnicianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        shopDetailsHomeFragment.setArguments(bundle);
        return shopDetailsHomeFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_technician;
    }


    @Override
    protected void initViews() {
        final ShopDetailsActivity parentActivity = (ShopDetailsActivity) getActivity();
        merchantId = getArguments().getString("merchantId");
        // Built once and captured by the refresh listener, so every refresh asks for this same
        // single merchant.
        final List<String> merchantList = new ArrayList<>();
        merchantList.add(merchantId);
        refresh.autoRefresh();
        // Load-more is off, because each success replaces the whole list.
        refresh.setEnableLoadmore(false);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ShopTechnicianItemAdapter(listBeans, mContext);
        recyclerview.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes -1 as the second argument; each success replaces the list in full.
                mPresenter.onGetListData(merchantList, -1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 posts the MechanicListBean to EventBus subscribers and closes the shop
                // screen; type 2 opens TechnicianDetails2Activity with the technician id; other
                // values ignore the tap.
                if (parentActivity.shopTechType == 1) {
                    HomeBean.MechanicListBean mechanicListBean = listBeans.get(position);
                    EventBus.getDefault().post(mechanicListBean);
                    parentActivity.finish();
                } else if (parentActivity.shopTechType == 2) {
                    HomeBean.MechanicListBean mechanicListBean = listBeans.get(position);
                    Intent intent = new Intent(mContext, TechnicianDetails2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mechanicListBean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void updateViews() {

    }


    @Override
    protected ShopDetailsTechnicianPresenter onCreatePresenter() {
        return new ShopDetailsTechnicianPresenter(mContext);
    }

    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> mList) {
        // Refilled in place, so the adapter keeps the same list reference.
        listBeans.clear();
        listBeans.addAll(mList);
        adapter.notifyDataSetChanged();
        // The binding nulls refresh on unbind, so a response that arrives afterwards skips it.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void onFail(int pageIndex) {
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }
}
