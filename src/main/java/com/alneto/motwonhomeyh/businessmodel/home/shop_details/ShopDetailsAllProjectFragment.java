/*
 * Shows a shop's projects as a pull-to-refresh list inside ShopDetailsActivity. newInstance puts
 * the merchant id in the arguments bundle, and initViews reads it back and starts a refresh. Each
 * refresh asks the presenter for data, which comes back through onDataSuccess or onFail; both end
 * the refresh animation. The list field backs the adapter, so results are copied into it in place.
 * A tap either opens project details or posts the project over EventBus and closes the parent,
 * depending on the parent's shopTechType.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopDetailsProjectItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopDetailsProjectContract;
import com.alneto.motwonhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopDetailsProjectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailsAllProjectFragment extends BaseFragment<ShopDetailsProjectPresenter> implements ShopDetailsProjectContract.shopDetailsView {

    RecyclerView projectRlv;
    SmartRefreshLayout refreshLayout;
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;
    /**
     * Shared with the adapter by reference; it is refilled in place, so the adapter sees new data
     * without being rebuilt.
     */
    List<ProjectBean> list = new ArrayList<>();
    String merchantId;
    /**
     * Stores the merchant id in the arguments bundle so it survives the fragment being recreated;
     * initViews reads it back under the same key.
     */
    public static ShopDetailsAllProjectFragment newInstance(String merchantId){
        ShopDetailsAllProjectFragment shopDetailsAllProjectFragment = new ShopDetailsAllProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId",merchantId);
        shopDetailsAllProjectFragment.setArguments(bundle);
        return  shopDetailsAllProjectFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_allproject;
    }

    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");
        // The cast only works when the host is ShopDetailsActivity; any other host throws
        // ClassCastException here.
        final ShopDetailsActivity parentActivity = (ShopDetailsActivity)getActivity();
        refreshLayout.autoRefresh();
        // Only pull-down refresh is used, because every load replaces the whole list; load-more
        // stays off.
        refreshLayout.setEnableLoadmore(false);
        projectRlv.setLayoutManager(new LinearLayoutManager(mContext));
        shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(list,mContext);
        projectRlv.setAdapter(shopDetailsProjectItemAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the full list for this merchant, passing -1 as the second argument.
                mPresenter.onGetData(merchantId,-1);
            }
        });
        shopDetailsProjectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // shopTechType 1 opens the project page with typeFlag "1". Type 2 hands the tapped
                // project to whichever EventBus subscriber takes ProjectBean, then closes the shop
                // screen. Any other value ignores the tap.
                if (parentActivity.shopTechType == 1){
                    ProjectBean projectBean = list.get(position);
                    Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("projectBean",projectBean);
                    bundle.putString("typeFlag","1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (parentActivity.shopTechType == 2){
                    ProjectBean projectBean = list.get(position);
                    EventBus.getDefault().post(projectBean);
                    parentActivity.finish();
                }
            }
        });
    }

    @Override
    protected ShopDetailsProjectPresenter onCreatePresenter() {
        return new ShopDetailsProjectPresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onDataSuccess(List<ProjectBean> mList) {
        // Clearing and then adding keeps the adapter's list reference the same; an empty result
        // leaves the list empty.
        list.clear();
        list.addAll(mList);
        shopDetailsProjectItemAdapter.notifyDataSetChanged();
        // The binding nulls this field on unbind, so a response that arrives afterwards must skip
        // it.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFail(int pageIndex) {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }
}
