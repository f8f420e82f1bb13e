/*
 * Shows a two-column grid of technicians for one city and list type, and opens a technician's
 * details on tap. getInstance stores the city and type as arguments, which initViews reads; for
 * every type except 1, initViews asks the presenter for the promoted list at once. Other code can
 * also push data in: onUpdateYuData replaces the grid directly, while setSwitchCity and
 * onUpdateOtherData request a new list. Those two methods keep the supplied refresh layout so that
 * onPromotedSuccess or onFail can finish its refresh.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.HomeItemAdapter;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HomeTechnicianFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    List<HomeBean.MechanicListBean> homeItemBeanList = new ArrayList<>();
    HomeItemAdapter homeItemAdapter;
    String locationCity;
    /**
     * Holds -1 until initViews reads the type argument.
     */
    int type = -1;
    String lnglat;
    /**
     * Refresh layout owned by whoever calls onUpdateOtherData; this fragment only finishes its
     * refresh.
     */
    SmartRefreshLayout refreshHome;
    public int jinList = 0;

    /**
     * initViews reads both arguments, so the fragment expects to be created through this factory.
     */
    public static HomeTechnicianFragment getInstance(String city, int type) {
        HomeTechnicianFragment technicianF = new HomeTechnicianFragment();
        Bundle bundleF = new Bundle();
        bundleF.putString("city", city);
        bundleF.putInt("type", type);
        technicianF.setArguments(bundleF);
        return technicianF;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_technician;
    }

    @Override
    protected void initViews() {
        locationCity = getArguments().getString("city");
        type = getArguments().getInt("type");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        // Type 1 gets no request here; its data comes through onUpdateYuData or onUpdateOtherData.
        if (type != 1) {
            mPresenter.onPromotedListData(locationCity, lnglat, type + "");
        }
        // The fragment's own refresh layout cannot be pulled; refreshing is driven through
        // refreshHome instead.
        refreshLayout.setEnableRefresh(false);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeItemAdapter = new HomeItemAdapter(homeItemBeanList);
        recyclerview.setAdapter(homeItemAdapter);
        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the technician's id is passed, under the key id.
                HomeBean.MechanicListBean bean = homeItemBeanList.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle b = new Bundle();
                b.putString("id", bean.getId());
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    public void setSwitchCity(String city, SmartRefreshLayout smartRefreshLayout) {
        locationCity = city;
        onUpdateOtherData(smartRefreshLayout, locationCity);
    }

    public void onUpdateYuData(List<HomeBean.MechanicListBean> mechanicListBeanList) {
        homeItemBeanList.clear();
        homeItemBeanList.addAll(mechanicListBeanList);
        homeItemAdapter.notifyDataSetChanged();
    }

    public void onUpdateOtherData(SmartRefreshLayout refreshHome, String city) {
        locationCity = city;
        this.refreshHome = refreshHome;
        // The type is sent as its decimal string, so 2 becomes "2".
        mPresenter.onPromotedListData(locationCity, lnglat, type + "");
    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {
        // Replaces the list rather than appending to it, then stops the caller's refresh if one
        // was supplied.
        homeItemBeanList.clear();
        homeItemBeanList.addAll(list);
        homeItemAdapter.notifyDataSetChanged();
        if (refreshHome != null) {
            refreshHome.finishRefresh();
        }
    }

    @Override
    public void onSuccess(HomeBean bean) {

    }

    @Override
    public void onFail() {
        if (refreshHome != null) {
            refreshHome.finishRefresh();
        }
    }
}
