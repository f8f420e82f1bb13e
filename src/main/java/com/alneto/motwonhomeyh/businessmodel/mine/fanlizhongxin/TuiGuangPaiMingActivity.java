/*
 * Shows a ranking list together with the caller's own rank. initViews reads the rank passed in the
 * intent, asks the presenter for ranking data and wires a vertical list to fanlizhongxinRankBeans.
 * onSuccess appends the results to that same list and refreshes the adapter, so the activity and
 * the adapter share one list object.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.TuiGuangPaiMingtemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.FanlizhongxinRankBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FanlizhongxinRankContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.FanlizhongxinRankPresenter;

import java.util.ArrayList;
import java.util.List;

public class TuiGuangPaiMingActivity extends BaseActivity<FanlizhongxinRankPresenter> implements FanlizhongxinRankContract.fanlizhongxinRankView {
    RecyclerView recyclerview;
    TextView rankTv;

    TuiGuangPaiMingtemAdapter tuiGuangPaiMingtemAdapter;

    /**
     * Shared with the adapter by reference, so it must be changed in place rather than reassigned,
     * or the adapter would keep showing the old list.
     */
    List<FanlizhongxinRankBean> fanlizhongxinRankBeans = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tuiguang_paiming;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "推广排名");
        // A missing "rank" extra gives 0, and the label then shows rank 0.
        rank = getIntent().getIntExtra("rank", 0);
        rankTv.setText("我的当前排名：" + rank);
        mPresenter.onGetDataRank();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        tuiGuangPaiMingtemAdapter = new TuiGuangPaiMingtemAdapter(fanlizhongxinRankBeans, mContext);
        recyclerview.setAdapter(tuiGuangPaiMingtemAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FanlizhongxinRankPresenter onCreatePresenter() {
        return new FanlizhongxinRankPresenter(mContext);
    }

    @Override
    public void onSuccess(List<FanlizhongxinRankBean> list) {
        // Appends without clearing, so each success adds its rows after the ones already present.
        fanlizhongxinRankBeans.addAll(list);
        tuiGuangPaiMingtemAdapter.notifyDataSetChanged();
    }

    int rank;

    @Override
    public void onFail() {

    }
}
