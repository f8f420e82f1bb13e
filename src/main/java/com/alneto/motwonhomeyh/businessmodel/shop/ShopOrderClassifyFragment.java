/*
 * Shows one list of shop orders filtered by a status taken from the "type" argument, with
 * pull-to-refresh, paging and per-row actions. The refresh and load-more listeners and the public
 * onRefresh all call the presenter's allOrderSelect with the current skip offset, sending an empty
 * status string for -1. The presenter answers through onSuccess or onFail, which use skip to
 * decide whether to replace or append the list. A row tap opens ShopOrderDetailsActivity; the
 * row's del_tv button starts payment for status 0 or asks to confirm deletion for status 4, and a
 * completed deletion ends in onDelSuccess, which triggers a fresh refresh.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopOrderClassifyItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.ShopOrderBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopOrderClassifyContract;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopOrderClassifyPresenter;
import com.alneto.motwonhomeyh.config.Constants;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderClassifyFragment extends BaseFragment<ShopOrderClassifyPresenter> implements ShopOrderClassifyContract.shopOrderclassifyView {
    RecyclerView recyclerview;
    SmartRefreshLayout refresh;
    LinearLayout nodataLv;
    TextView nodataOrderTv;
    LinearLayout rootLv;

    /**
     * Set from the arguments in initViews; -1 means no status filter.
     */
    int status = -1;//-1全部，其余为订单状态
    /**
     * Offset of the next page; 0 means the next answer replaces the list rather than appending to
     * it.
     */
    int skip = 0;
    /**
     * The same list instance the adapter holds, so it is changed in place and never replaced.
     */
    List<ShopOrderBean> shopOrderBeanList = new ArrayList<>();
    ShopOrderClassifyItemAdapter shopOrderClassifyItemAdapter;
    /**
     * Order whose action button was tapped last; the dialog's confirm handler deletes this one.
     */
    ShopOrderBean shopOrderBean;
    DialogPopwindow dialogPopwindow;

    /**
     * The type becomes the fragment's status filter.
     */
    public static ShopOrderClassifyFragment newInstance(int type) {
        ShopOrderClassifyFragment fragment = new ShopOrderClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_order_classify;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected ShopOrderClassifyPresenter onCreatePresenter() {
        return new ShopOrderClassifyPresenter(mContext);
    }

    @Override
    protected void initViews() {
        nodataOrderTv.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // Reads back the value newInstance stored; -1 is also the fallback.
        status = bundle.getInt("type", -1);
        refresh.autoRefresh();

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        shopOrderClassifyItemAdapter = new ShopOrderClassifyItemAdapter(shopOrderBeanList, mContext);
        recyclerview.setAdapter(shopOrderClassifyItemAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before querying so onSuccess clears the list and ends the refresh
                // animation instead of appending.
                skip = 0;
                if (status == -1) {
                    mPresenter.allOrderSelect(skip, "");
                } else {
                    mPresenter.allOrderSelect(skip, status + "");
                }
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances by one page size: after two successful pages skip is 2×SIZE, and this
                // load asks for offset 3×SIZE.
                skip += Constants.SIZE;
                if (status == -1) {
                    mPresenter.allOrderSelect(skip, "");
                } else {
                    mPresenter.allOrderSelect(skip, status + "");
                }
            }
        });

        shopOrderClassifyItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(mContext, ShopOrderDetailsActivity.class);
                // position indexes shopOrderBeanList directly, which matches the rows because the
                // adapter was built on this same list.
                i.putExtra("id", shopOrderBeanList.get(position).getId());
                startActivity(i);
            }
        });

        shopOrderClassifyItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                shopOrderBean = shopOrderBeanList.get(position);
                int id = view.getId();
                if (id == R.id.del_tv) {
                    // Only statuses 0 and 4 get an action; a tap on del_tv for any other status
                    // does nothing.
                    if(shopOrderBean.getStatus() == 0){
                        Intent i = new Intent(mContext, OrderPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", shopOrderBean.getPayNo());
                        // The amount is sent as text, and "flag" tells OrderPayActivity the order
                        // comes from the shop.
                        bundle.putString("money", shopOrderBean.getPayAmount()+"");
                        bundle.putString("flag","shop");
                        i.putExtras(bundle);
                        startActivity(i);
                    }else if(shopOrderBean.getStatus() == 4){
                        dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                                mContext.getResources().getString(R.string.home_text30),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.home_text06));
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * Shared by the confirmation dialog's two buttons; the confirm path deletes shopOrderBean, the
     * order stored by the last child click.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    mPresenter.onDelOrder(shopOrderBean.getId());
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onSuccess(List<ShopOrderBean> shopOrderBeans) {
        // skip tells which request this answers: 0 is a refresh, which replaces the list and
        // toggles the empty view, otherwise it is a load-more that only appends.
        if (skip == 0) {
            if (refresh != null) {
                refresh.finishRefresh();
            }
            shopOrderBeanList.clear();
            if (shopOrderBeans.size() == 0) {
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        } else {
            if (refresh != null) {
                refresh.finishLoadmore();
            }
        }

        // On a refresh this runs after clear, so an empty result leaves an empty list behind the
        // no-data view.
        shopOrderBeanList.addAll(shopOrderBeans);
        shopOrderClassifyItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelSuccess() {
        // Starts the refresh listener, which resets skip to 0 and reloads the first page.
        refresh.autoRefresh();
    }

    @Override
    public void onFail() {
        MyToast.s("操作失败");
        if (skip == 0) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadmore();
            // Undoes the load-more step so the next attempt asks for the same page: the step took
            // skip from 2×SIZE to 3×SIZE, and this returns it to 2×SIZE.
            skip -= Constants.SIZE;
        }
    }

    /**重新加载第一页订单数据*/
    public void onRefresh(){
        // Queries directly without starting the refresh animation; onSuccess still sees skip 0 and
        // clears the list.
        skip = 0;
        if (status == -1) {
            mPresenter.allOrderSelect(skip, "");
        } else {
            mPresenter.allOrderSelect(skip, status + "");
        }
    }
}
