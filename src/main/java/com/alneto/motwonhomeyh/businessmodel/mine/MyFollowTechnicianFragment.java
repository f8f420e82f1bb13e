/*
 * Shows the user's followed technicians in a two-column grid with pull-to-refresh, load-more
 * paging and tap-to-open details. updateViews attaches the adapter to the shared list, starts the
 * refresh state and registers the listeners. Each listener asks the presenter for size rows at
 * offset skip. Results come back through onSuccess, which appends, or onFail, which rolls skip
 * back. Tapping an item opens TechnicianDetails3Activity with that technician's id.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.MyFollowTechnicianItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FollowTechnicianContract;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.presenter.FollowTechnicianPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//我的收藏技师
public class MyFollowTechnicianFragment extends BaseFragment<FollowTechnicianPresenter> implements FollowTechnicianContract.followTechnicianView {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    MyFollowTechnicianItemAdapter adapter;
    /**
     * Shared with the adapter and changed in place; onSuccess's parameter shadows this field,
     * which is why it writes this.list.
     */
    List<HomeBean.MechanicListBean> list = new ArrayList<>();
    int size = 10;
    int skip = 0;

    public MyFollowTechnicianFragment() {
    }

    public static MyFollowTechnicianFragment newInstance() {
        MyFollowTechnicianFragment fragment = new MyFollowTechnicianFragment();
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
        adapter = new MyFollowTechnicianItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        // Starts the refresh state; unlike the store list, this method makes no direct presenter
        // call.
        refreshLayout.autoRefresh();
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                adapter.notifyDataSetChanged();
                // Reset before the request so a refresh fetches offset 0 into an emptied list,
                // rather than appending a later page after the cleared rows.
                skip = 0;
                mPresenter.onGetDatList(size, skip);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // For example, after two load-mores skip is 20, so the request is for 10 rows from
                // offset 20.
                skip = skip + size;
                mPresenter.onGetDatList(size, skip);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows, so the lookup is valid only
                // while the list and the adapter agree.
                HomeBean.MechanicListBean bean = list.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                // The details screen receives only the id, under the key "id".
                bundle.putString("id", bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected FollowTechnicianPresenter onCreatePresenter() {
        return new FollowTechnicianPresenter(mContext);
    }

    @Override
    public void onSuccess(List<HomeBean.MechanicListBean> list) {
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // Both indicators are stopped because one callback serves both refresh and load-more;
        // refreshLayout is null after unbind.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        if (refreshLayout != null)
            refreshLayout.finishLoadmore();
    }

    @Override
    public void onFail() {
        // Steps skip back one page, clamped at 0, so the next load-more asks for the same offset:
        // 20 becomes 10, and 0 stays 0.
        skip = Math.max(0, skip - size);
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        if (refreshLayout != null)
            refreshLayout.finishLoadmore();
    }
}
