/*
 * Shows a bill screen with three tabs. Each tab is a BalanceBillRecordFragment with its own type
 * string, and a ViewPager pages between them while the custom tab layout follows it. The activity
 * has no presenter and loads nothing itself; each fragment fetches its own records.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

import butterknife.BindView;

public class BalanceBillActivity extends BaseActivity {

    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    @Override
    protected void loadData() {


    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_bill_text01));
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14);
        int width = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true, width);
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // The fragment splits its type string on commas, so the "0,1" tab gets a two-value list
        // and the other tabs get one value each.
        adapter.addFrag(BalanceBillRecordFragment.newInstance("3"), getResources().getString(R.string.mine_bill_text02));
        adapter.addFrag(BalanceBillRecordFragment.newInstance("0,1"), getResources().getString(R.string.mine_bill_text03));
        adapter.addFrag(BalanceBillRecordFragment.newInstance("2"), getResources().getString(R.string.mine_bill_text04));
        tranVp.setAdapter(adapter);
        // With the limit equal to the page count (three), every tab's fragment stays alive.
        // Switching tabs therefore does not rebuild a fragment and start a fresh load.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        // Linked after the adapter is set, so the pager already holds its pages and titles.
        tabLayout.setupWithViewPager(tranVp);


    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is needed because nothing here calls one.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_bill2;
    }
}
