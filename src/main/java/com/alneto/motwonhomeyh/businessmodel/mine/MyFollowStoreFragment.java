/*
 * Shows the user's followed stores in a two-column grid with pull-to-refresh and load-more paging.
 * updateViews attaches the adapter to the shared followStoreBeans list and sends the first
 * request. The presenter answers through onSuccess, which appends a page, or onFail, which rolls
 * the offset back. skip and size are the offset and page length sent with every request, so
 * refresh resets skip to 0 and load-more advances it by size.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.MyFollowStoreItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.FollowStoreBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FollowStoreContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.FollowStorePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//我的收藏门店
public class MyFollowStoreFragment extends BaseFragment<FollowStorePresenter> implements FollowStoreContract.followStoreView {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    MyFollowStoreItemAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged rather than replaced, so the adapter keeps seeing the same list.
     */
    List<FollowStoreBean> followStoreBeans = new ArrayList<>();
    int size = 10;
    int skip = 0;

    public MyFollowStoreFragment() {
    }

    public static MyFollowStoreFragment newInstance() {
        MyFollowStoreFragment fragment = new MyFollowStoreFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_follow_technician;
    }


    @Override
    protected void updateViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new MyFollowStoreItemAdapter(followStoreBeans, mContext);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                followStoreBeans.clear();
                adapter.notifyDataSetChanged();
                // Clearing the rows and resetting the offset before the request keeps a refresh
                // from appending page one after stale rows.
                skip = 0;
                mPresenter.onGetDatList(size, skip);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The offset advances before the request: from 0, the first load-more asks for 10
                // rows starting at offset 10.
                skip = skip + size;
                mPresenter.onGetDatList(size, skip);
            }
        });
        // First page, 10 rows at offset 0, requested directly here rather than through the refresh
        // listener.
        mPresenter.onGetDatList(size, skip);
    }

    @Override
    protected FollowStorePresenter onCreatePresenter() {
        return new FollowStorePresenter(mContext);
    }

    @Override
    public void onSuccess(List<FollowStoreBean> followStoreBeans) {
        this.followStoreBeans.addAll(followStoreBeans);
        adapter.notifyDataSetChanged();
        // One callback answers both refresh and load-more, so both indicators are stopped;
        // refreshLayout is null once the binding has been cleared.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        if (refreshLayout != null)
            refreshLayout.finishLoadmore();
    }

    @Override
    public void onFail() {
        // Undoes the load-more advance so the next load-more asks for the same offset again;
        // Math.max keeps a failed first page at 0 instead of -10.
        skip = Math.max(0, skip - size);
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        if (refreshLayout != null)
            refreshLayout.finishLoadmore();
    }
}
