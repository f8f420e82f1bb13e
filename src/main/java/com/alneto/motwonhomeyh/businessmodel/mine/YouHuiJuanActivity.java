/*
 * Shows the coupons available for one merchant, and when it is opened with a nonzero amount it
 * hands the chosen coupon back to the screen that started it. initViews reads the "money" and
 * "merchantId" extras, builds the list, and starts a refresh whose listener asks the presenter for
 * data. onSuccess replaces the contents of the list that the adapter displays, and onFail only
 * stops the refresh indicator. Tapping a row, or its shiyong_tv child, compares money with the
 * coupon's order amount. If the amount is enough, the bean is returned with RESULT_OK and the
 * screen finishes; otherwise a toast is shown.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopDetailsYouhuijuanListItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyYouhuijuanContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.MyYouhuijuanPresenter;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YouHuiJuanActivity extends BaseActivity<MyYouhuijuanPresenter> implements MyYouhuijuanContract.myYouhuijuanView{

    RecyclerView recyclerView ;
    SmartRefreshLayout refreshLayout;
    ShopDetailsYouhuijuanListItemAdapter shopDetailsYouhuijuanListItemAdapter ;
    /**
     * The adapter is built on this same list object. onSuccess refills it in place, and both click
     * handlers index into it by adapter position, so positions match only after
     * notifyDataSetChanged has run.
     */
    List<YouhuijuanListBean> youHuiJuanBeanArrayList = new ArrayList<>() ;

    /**
     * The value comes from the "money" extra and is 0 when that extra is absent. A zero amount
     * makes the child button simply close the screen and makes row taps do nothing.
     */
    double money ;
    String merchantId ;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_bill;
    }

    @Override
    protected void initViews() {
        money = getIntent().getDoubleExtra("money" , 0.00) ;
        merchantId = getIntent().getStringExtra("merchantId") ;

        initTitle(true, true, mContext.getResources().getString(R.string.mine_youhuijuan_text05));
        // Load-more is turned off, so pull-to-refresh is the only way the list reloads, always
        // with the fixed second argument "0".
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.autoRefresh();
        shopDetailsYouhuijuanListItemAdapter = new ShopDetailsYouhuijuanListItemAdapter(youHuiJuanBeanArrayList, mContext) ;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shopDetailsYouhuijuanListItemAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshable) {
                mPresenter.onGetData(merchantId , "0");
            }
        });


        shopDetailsYouhuijuanListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.shiyong_tv:
                        // This is an exact double comparison with zero, which holds for the 0.00
                        // default used when no amount was passed in.
                        if(money == 0){
                            finish();
                        }else {
                            YouhuijuanListBean youhuijuanBean = youHuiJuanBeanArrayList.get(position) ;
                            long t = System.currentTimeMillis();
                            // With money 50, a coupon whose order amount is 30 is returned to the
                            // caller, while one of 80 only shows the toast.
                            if(money >= youhuijuanBean.getOrderAmount()){
                                //满足条件
                                Intent intent = new Intent() ;
                                Bundle bundle = new Bundle() ;
                                // The caller reads the coupon back as a Parcelable under the key
                                // "youhuijuanBean" from the result intent.
                                bundle.putParcelable("youhuijuanBean" , youhuijuanBean);
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }else {
                                MyToast.s(mContext.getResources().getString(R.string.mine_youhuijuan_text07));
                            }
                        }
                        break;
                }
            }
        });

        shopDetailsYouhuijuanListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YouhuijuanListBean youhuijuanBean = youHuiJuanBeanArrayList.get(position) ;
                // Only a positive amount lets a row tap select a coupon; zero or a negative amount
                // makes the tap do nothing, unlike the child button, which finishes at zero.
                if(money > 0){
                    if(money >= youhuijuanBean.getOrderAmount()){
                        //满足条件
                        Intent intent = new Intent() ;
                        Bundle bundle = new Bundle() ;
                        bundle.putParcelable("youhuijuanBean" , youhuijuanBean);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }else {
                        MyToast.s(mContext.getResources().getString(R.string.mine_youhuijuan_text07));
                    }
                }
            }
        });

    }

    /**
     * Left empty because loading is driven by the autoRefresh started in initViews.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected MyYouhuijuanPresenter onCreatePresenter() {
        return new MyYouhuijuanPresenter(mContext);
    }

    @Override
    public void onSuccess(List<YouhuijuanListBean> youhuijuanBeanList) {
        // refreshLayout is set to null by the binding's unbind, so this check stops a late
        // callback from failing after the views are released.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        // Clearing before adding means each refresh replaces the list instead of appending
        // duplicates.
        youHuiJuanBeanArrayList.clear();
        youHuiJuanBeanArrayList.addAll(youhuijuanBeanList);
        shopDetailsYouhuijuanListItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }
}
