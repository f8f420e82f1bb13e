/*
 * Shows the items the user follows in two swipeable tabs, technicians first and stores second,
 * each a fragment in a ViewPager. The activity loads no data and has no presenter; it only styles
 * the custom tab strip and links it to the pager. The order matters: the adapter is filled and
 * attached to the pager before setupWithViewPager so the tab strip can read the pages and titles.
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

public class MyFollowActivity extends BaseActivity {
    ModifyTabLayout tabLayout;
    ViewPager tranVp;


    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is needed, so mPresenter stays null and must not be used in this class.
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_follow_text03));
        // Sizes are given in dp and converted to pixels for the current screen density before
        // being passed to the tab strip.
        tabLayout.setViewHeight(CommonUtils.dp2px(45f, mContext));//设置每个item高度
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20f, mContext));                    //设置Indicator的宽度  单位：PX
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3f, mContext));                //设置Indicator的高度
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);//设置Indicator的drawable资源
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));                //设置字体选中颜色
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));                //设置字体未选中颜色
        tabLayout.setTextSize(14f);                                  //设置字体大小
        // The full screen width in pixels is what the tab strip splits between its items.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true, screenWidth);                  //设置子item按屏幕宽度均分
        //配合ViewPager一起使用
        CustomFragmentPagerAdapter getAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // Adding order sets tab order: index 0 is technicians, index 1 is stores.
        getAdapter.addFrag(MyFollowTechnicianFragment.newInstance(), getResources().getString(R.string.mine_follow_text01));
        getAdapter.addFrag(MyFollowStoreFragment.newInstance(), getResources().getString(R.string.mine_follow_text02));
        tranVp.setAdapter(getAdapter);
        // The limit equals the page count, here 2, so both fragments stay alive when the user
        // switches tabs instead of being rebuilt.
        tranVp.setOffscreenPageLimit(getAdapter.getCount());
        // Called after the pager has its adapter so the tab strip can build one tab per page with
        // its title.
        tabLayout.setupWithViewPager(tranVp);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_follow;
    }
}
