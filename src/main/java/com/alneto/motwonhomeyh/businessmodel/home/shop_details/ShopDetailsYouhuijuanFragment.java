/*
 * Shows one merchant's list of YouhuijuanListBean items and lets the user take one through its
 * lingqu_tv button. initViews asks the presenter for the list straight away, and onGetListSuccess
 * replaces the adapter's backing list. onLingquSuccess shows a toast and reloads the list so each
 * row shows its new state. There is no refresh control, so the list is fetched only at start and
 * after each successful lingqu.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopDetailsYouhuijuanListItem2Adapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeYhjContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.alneto.motwonhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsYouhuijuanFragment extends BaseFragment<HomeYhjPresenter> implements HomeYhjContract.homeYhjView {
    RecyclerView recyclerview;
    ShopDetailsYouhuijuanListItem2Adapter shopDetailsYouhuijuanListItemAdapter;
    List<YouhuijuanListBean> youhuijuanList = new ArrayList<>();
    String merchantId;

    public static ShopDetailsYouhuijuanFragment newInstance(String merchantId){
        ShopDetailsYouhuijuanFragment shopDetailsYouhuijuanFragment = new ShopDetailsYouhuijuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId",merchantId);
        shopDetailsYouhuijuanFragment.setArguments(bundle);
        return shopDetailsYouhuijuanFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_youhuijuan;
    }

    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");
        mPresenter.onGetList(merchantId);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        shopDetailsYouhuijuanListItemAdapter = new ShopDetailsYouhuijuanListItem2Adapter(youhuijuanList,mContext);
        recyclerview.setAdapter(shopDetailsYouhuijuanListItemAdapter);
        // A child-click listener, not an item-click one: only taps on child views the adapter
        // registers reach it, and the switch acts only on lingqu_tv.
        shopDetailsYouhuijuanListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YouhuijuanListBean youhuijuanListBean = youhuijuanList.get(position);
                switch (view.getId()){
                    case R.id.lingqu_tv:
                        // Items already marked as got send no request.
                        if (!youhuijuanListBean.isGot()){
                            mPresenter.onLingqu(youhuijuanListBean.getId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected HomeYhjPresenter onCreatePresenter() {
        return new HomeYhjPresenter(mContext);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> mList) {
        // Replaced in place, so the adapter keeps its reference; an empty result shows an empty
        // list.
        youhuijuanList.clear();
        youhuijuanList.addAll(mList);
        shopDetailsYouhuijuanListItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLingquSuccess() {
        MyToast.s("领取成功");
        // Refetches the list instead of changing the flag locally, so isGot comes from the fresh
        // list.
        mPresenter.onGetList(merchantId);
    }
}
