/*
 * Shows a list of YouhuijuanListBean items fetched by the presenter and lets the user call
 * onLingqu on one of them. initViews requests the list and attaches the adapter to the
 * youhuijuanList field. onGetListSuccess refills that same list object in place and notifies the
 * adapter. Tapping a row closes the screen with RESULT_OK. Tapping the lingqu_tv child view calls
 * onLingqu only when the item's isGot() is false, and onLingquSuccess shows a toast and requests
 * the list again.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopYhjItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeYhjContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeYhjActivity extends BaseActivity<HomeYhjPresenter> implements HomeYhjContract.homeYhjView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    ShopYhjItemAdapter shopYhjItemAdapter;

    /**
     * The list is handed to the adapter once and is never reassigned; onGetListSuccess only clears
     * and refills it, then calls notifyDataSetChanged.
     */
    List<YouhuijuanListBean> youhuijuanList = new ArrayList<>();

    @Override
    protected void initViews() {

        initTitle(true, true, "优惠券");

        mPresenter.onGetList("");

        shopYhjItemAdapter = new ShopYhjItemAdapter(youhuijuanList, mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(shopYhjItemAdapter);
        // A row tap returns RESULT_OK with an empty Intent, so the caller learns that a row was
        // picked but gets no data about which one.
        shopYhjItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
        shopYhjItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes youhuijuanList directly, which holds the same items the adapter
                // was last notified about.
                YouhuijuanListBean bean = youhuijuanList.get(position);

                switch (view.getId()) {
                    case R.id.lingqu_tv:

                        // Items already marked as got send no request, so repeated taps on them do
                        // nothing.
                        if (!bean.isGot()) {
                            mPresenter.onLingqu(bean.getId());
                        }

                        break;
                }

            }
        });

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_yhj;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onFail() {
    }

    @Override
    protected HomeYhjPresenter onCreatePresenter() {
        return new HomeYhjPresenter(mContext);
    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> rsp) {

        // An empty response leaves the list empty.
        youhuijuanList.clear();
        youhuijuanList.addAll(rsp);
        shopYhjItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLingquSuccess() {
        MyToast.s("领取成功");
        // Passes the same empty argument as initViews and reloads the whole list so each item's
        // isGot state comes back from the presenter.
        mPresenter.onGetList("");
    }
}
