/*
 * Shows the user's coupons in three swipeable tabs for unused, used and expired coupons. The
 * merchant id from the intent goes to each MyYouhuijuanFragment together with a status code, and
 * the styled tab layout is then attached to the pager. The screen uses no presenter.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

import butterknife.BindView;

public class MyYouhuijuanActivity extends BaseActivity  {
    String merchantId;

    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_shop_youhuijuan;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        merchantId = getIntent().getStringExtra("merchantId");
        initTitle(true, true, "我的优惠劵");

        // Sizes are given in dp and converted to pixels for the current display.
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Passes the screen width in pixels along with the equal-width flag.
        tabLayout.setNeedEqual(true, screenWidth);

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // Status codes "0", "1" and "2" go with the tab titles unused, used and expired, in that
        // order.
        adapter.addFrag(MyYouhuijuanFragment.newInstance(merchantId, "0"), "未使用");
        adapter.addFrag(MyYouhuijuanFragment.newInstance(merchantId, "1"), "已使用");
        adapter.addFrag(MyYouhuijuanFragment.newInstance(merchantId, "2"), "已过期");
        tranVp.setAdapter(adapter);
        // A limit equal to the page count, three, keeps every tab's fragment alive, so switching
        // tabs does not recreate them.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
    }

    @Override
    protected void loadData() {

    }
}
