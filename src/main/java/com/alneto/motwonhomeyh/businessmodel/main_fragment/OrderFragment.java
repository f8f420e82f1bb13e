/*
 * initViews styles the tab strip, builds four list pages into a CustomFragmentPagerAdapter and
 * links the tabs to the pager. listFragments keeps the same pages in the same order, so
 * setRefreshData can map the pager's current index to its page. No presenter is created.
 * setRefreshData is public and does nothing until the views are bound.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.order.OrderListFragment;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Order tab: one OrderListFragment a status (all -1, unpaid 0, in service 1, done 4).
 */
public class OrderFragment extends BaseFragment {

    /**
     * Bound by OrderFragment_ViewBinding.
     */
    ModifyTabLayout tabLayout;
    ViewPager tranVp;
    /**
     * Index i here is page i of the adapter, because both are filled in the same loop.
     */
    private final List<OrderListFragment> listFragments = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14);
        // Tabs split the full display width, in pixels, into equal parts.
        tabLayout.setNeedEqual(true, getResources().getDisplayMetrics().widthPixels);
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        String[] titles = {"全部", "待支付", "待消费", "已消费"};
        // titles and types are paired by index. The loop runs over types, so adding a type without
        // a title reads past the end of titles and throws.
        int[] types = {-1, 0, 1, 4};
        for (int i = 0; i < types.length; i++) {
            OrderListFragment fragment = OrderListFragment.newInstance(types[i]);
            listFragments.add(fragment);
            adapter.addFrag(fragment, titles[i]);
        }
        tranVp.setAdapter(adapter);
        // The limit equals the page count, 4, so every page stays alive once created and switching
        // tabs does not rebuild it.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
    }

    @Override
    protected void updateViews() {
    }

    /**
     * Reloads the list that is shown, from its first page.
     */
    public void setRefreshData() {
        // tranVp is null before binding and after unbind.
        if (tranVp == null) {
            return;
        }
        // getCurrentItem is 0 to 3 here, which matches the indexes of listFragments.
        OrderListFragment shown = listFragments.get(tranVp.getCurrentItem());
        // A page that is not yet added, or has no view, is skipped, so an early call does nothing
        // to it.
        if (shown.isAdded() && shown.getView() != null) {
            shown.onRefreshData();
        }
    }
}
