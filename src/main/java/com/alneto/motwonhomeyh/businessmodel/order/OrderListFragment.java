/*
 * Shows a paged, pull-to-refresh list of orders filtered by the type passed to newInstance, and
 * lets the user act on each order. The refresh and load-more listeners move the skip offset and
 * ask OrderPresenter for a page. The presenter answers through the OrderContract.orderView
 * callbacks, which replace or extend the shared list and notify the adapter. Row buttons choose an
 * action from the order status: they either open another screen or show a confirmation popup.
 * typeFlag and orderItemBean hold that choice until the popup's confirm button sends a delete,
 * cancel or finish request, whose success callback reloads the first page.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.OrderListItemAdapter;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.OrderListBean;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.contract.OrderContract;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.OrderPresenter;
import com.alneto.motwonhomeyh.config.Constants;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<OrderPresenter> implements OrderContract.orderView {


    /**
     * Rows for the adapter and for the click handlers' position lookups; it is only cleared and
     * appended to, never replaced.
     */
    List<OrderListBean> list = new ArrayList<>();
    OrderListItemAdapter adapter;
    /**
     * Offset of the first row to request. Zero means a fresh first page, each load-more adds
     * Constants.SIZE, and a failed load-more subtracts it again. For example, with a page size of
     * 10, two load-mores leave skip at 20.
     */
    int skip = 0;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.con_tv)
    TextView nodataConTv;
    @BindView(R.id.order_tv)
    TextView nodataOrderTv;

    /**
     * Status filter read from the arguments; -1 requests all orders and is sent as an empty
     * string, and any other value is sent as its decimal text.
     */
    int type;
    /**
     * Progress dialog for a running delete, cancel or finish request; the callbacks dismiss it
     * only if it has been set.
     */
    ZLoadingDialog dialog;
    DialogPopwindow dialogPopwindow;

    /**
     * Row last touched by a child click; the confirm listener reads it later, so it must be set
     * before the popup opens.
     */
    OrderListBean orderItemBean;
    /**
     * Selects the confirm action: 1 deletes, 2 cancels, 3 finishes the order in orderItemBean.
     */
    private int typeFlag;

    /**
     * Stores the filter under "type", which initViews reads back; a fragment created any other way
     * has no arguments there.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        // Starts an automatic refresh only when the value stored under the key "id " passes
        // CheckUtils.checkStringNoNull; otherwise the list stays empty until the user pulls.
        if (CheckUtils.checkStringNoNull(BaseApplication.mSharedPrefConfigUtil.getString("id ", ""))) {
            refresh.autoRefresh();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always restarts at offset 0, so onGetOrderListSuccess clears the rows
                // instead of appending.
                skip = 0;
                if (type == -1) {
                    mPresenter.onOrderListData(skip, "");
                } else {
                    mPresenter.onOrderListData(skip, type + "");
                }
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The offset moves before the request; onFail moves it back if this page fails.
                skip += Constants.SIZE;
                if (type == -1) {
                    mPresenter.onOrderListData(skip, "");
                } else {
                    mPresenter.onOrderListData(skip, type + "");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the order details for that order's id.
                OrderListBean bean = list.get(position);
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because the confirm listener acts on it after the popup is
                // dismissed.
                orderItemBean = list.get(position);
                switch (view.getId()) {
                    case R.id.del_tv:
                        // Status 0 or 1 asks to cancel, and status -2, or 4 with a comment, asks
                        // to delete. Status 4 without a comment opens the evaluation screen.
                        // Status 2 first calls onCancelFee, whose answer arrives in
                        // onCancelFeeSuccess. Any other status does nothing.
                        if (orderItemBean.getStatus() == 0 || orderItemBean.getStatus() == 1) {
                            typeFlag = 2;
                            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.home_text29)
                                    , mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                        } else if (orderItemBean.getStatus() == -2
                                || (orderItemBean.getStatus() == 4 && orderItemBean.isComment())) {//已消费已评价
                            typeFlag = 1;
                            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.home_text30)
                                    , mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                        } else if (orderItemBean.getStatus() == 4 && !orderItemBean.isComment()) {//已消费未评价
                            Intent intent = new Intent(mContext, AddEvaluateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("mechanicInfo", orderItemBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (orderItemBean.getStatus() == 2) {
                            mPresenter.onCancelFee(orderItemBean.getId());
                        }
                        break;
                    case R.id.order_one_tv:
                        // Status 0 opens payment with the id and the amount as text, and -2 or 4
                        // opens the subscription details. Status 3, 2, 2.6 or 2.5 asks to finish
                        // the order.
                        if (orderItemBean.getStatus() == 0) {//待付款
                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderItemBean.getId());
                            bundle.putString("money", orderItemBean.getAmount() + "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (orderItemBean.getStatus() == -2 || orderItemBean.getStatus() == 4) {
                            Intent intent = new Intent(mContext, SubscribeDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantId", orderItemBean.getMerchantId());
                            bundle.putString("orderId", orderItemBean.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (orderItemBean.getStatus() == 3 || orderItemBean.getStatus() == 2 || orderItemBean.getStatus() == 2.6
                                || orderItemBean.getStatus() == 2.5) {
                            typeFlag = 3;
                            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.home_text31)
                                    , mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                        }
                        break;
                }
            }
        });
        // Casts the host to MainActivity and selects its index 1, so this fragment must be hosted
        // by MainActivity.
        nodataOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).setSelect(1);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    public void onGetOrderListSuccess(List<OrderListBean> newlist) {
        // When skip is 0 the response is a first page: it replaces the rows and decides the empty
        // state. Otherwise it is appended and only the load-more spinner stops.
        if (skip == 0) {
            list.clear();
            refresh.finishRefresh();
            if (newlist.size() == 0) {
                nodataLv.setVisibility(View.VISIBLE);
                // Filters other than -1, 0, 1 and 4 keep whatever empty-state text was set before.
                // The order button shows only for the unfiltered list.
                if (type == -1) {
                    nodataConTv.setText("您当前没有订单信息");
                    nodataOrderTv.setVisibility(View.VISIBLE);
                } else if (type == 0) {
                    nodataConTv.setText("您当前没有待支付订单信息");
                    nodataOrderTv.setVisibility(View.GONE);
                } else if (type == 1) {
                    nodataConTv.setText("您当前没有待消费订单信息");
                    nodataOrderTv.setVisibility(View.GONE);
                } else if (type == 4) {
                    nodataConTv.setText("您当前没有已消费订单信息");
                    nodataOrderTv.setVisibility(View.GONE);
                }
                recyclerview.setVisibility(View.GONE);
            } else {
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        } else {
            refresh.finishLoadmore();
        }
        // Runs after the possible clear, so a first page replaces the rows and later pages add to
        // them.
        list.addAll(newlist);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int type) {
        if (type == 0) {
            if (skip == 0) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadmore();
                skip -= Constants.SIZE;
            }
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDelSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reloads from the first page so the list shows the order's new state.
        skip = 0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    @Override
    public void onCancelSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Same first-page reload as after a delete.
        skip = 0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    @Override
    public void onFinishSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Same first-page reload as after a delete.
        skip = 0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    @Override
    public void onCancelFeeSuccess(int type) {
        // Reached after onCancelFee for a status-2 row. A type of 0 or below shows the plain
        // cancel prompt, and a positive type shows the home_text33 message instead. Both confirm
        // as a cancel.
        if (type <= 0) {
            typeFlag = 2;
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.home_text29)
                    , mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } else {
            typeFlag = 2;
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.home_text33)
                    , mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Shared by every popup built here; the clicked view's id tells cancel from confirm.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv://取消
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv://确定
                    if (typeFlag == 1) {
                        // The dialog is assigned before the request so the success or failure
                        // callback can dismiss it.
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text11));
                        mPresenter.onDelOrder(orderItemBean.getId());
                    } else if (typeFlag == 2) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text12));
                        mPresenter.onCancelOrder(orderItemBean.getId());
                    } else if (typeFlag == 3) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
                        mPresenter.onFinishOrder(orderItemBean.getId());
                    }
                    // The popup closes after any confirm, even when typeFlag matches no case.
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Public hook that reloads the first page with the current filter; it sends the same request
     * as a pull but without the refresh animation.
     */
    public void onRefreshData() {
        skip = 0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }
}
