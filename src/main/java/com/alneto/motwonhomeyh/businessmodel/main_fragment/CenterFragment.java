/*
 * Shows a two-tab technician page: a map fragment and a list fragment, hosted in a pager under a
 * styled tab strip. The layout comes from attachLayoutRes, and no presenter is created. initViews
 * relies on tabLayout and tranVp already being assigned by CenterFragment_ViewBinding.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.support.v4.content.ContextCompat;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.center.MapTechnicianListFragment;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;
import com.alneto.motwonhomeyh.view.NoScrollViewPager;

/**
 * 技师页：地图与列表两个标签
 */
public class CenterFragment extends BaseFragment {
    ModifyTabLayout tabLayout;
    NoScrollViewPager tranVp;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_center;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void updateViews() {

    }
    @Override
    protected void initViews() {
        // Sizes go through CommonUtils.dp2px so that the tab height, underline width and underline
        // height follow screen density, not raw pixels.
        tabLayout.setViewHeight(CommonUtils.dp2px(45,mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30,mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3,mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext,R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext,R.color.text_color2));
        tabLayout.setTextSize(14);
        // The full screen width in pixels is handed to the tab strip together with the equal-width
        // flag.
        int widthMetres = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true,widthMetres);
        // The child fragment manager is used because the pages are nested inside this fragment.
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        MapTechnicianListFragment mapTechnicianListFragment = new MapTechnicianListFragment();
        TechnicianFragment technicianFragment = new TechnicianFragment();
        // Insertion order fixes the page index: the map is page 0 and the list is page 1.
        adapter.addFrag(mapTechnicianListFragment,"地图");
        adapter.addFrag(technicianFragment,"列表");
        tranVp.setAdapter(adapter);
        // The limit equals the page count (2), so neither page is destroyed when the user switches
        // tabs.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
    }
}
