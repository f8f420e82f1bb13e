/*
 * Shows the shopping-order list as five tabs, each a ShopOrderClassifyFragment filtered by one
 * order status, paged by a ViewPager linked to a SlidingTabLayout. initViews fills the tab titles,
 * builds the fragments in title order, attaches the adapter and opens the tab whose index came in
 * the "orderType" intent extra. It also registers with EventBus there, so an OrderSucessEventBus
 * posted elsewhere, such as after a deletion in ShopOrderDetailsActivity, makes every tab reload
 * its first page.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderActivity extends BaseActivity {
    SlidingTabLayout tablayout;
    ViewPager tranVp;
    /**
     * Tab index to open at start, not an order status: 0 selects the first tab, 1 the second, and
     * so on.
     */
    private int orderPosition;
    /**
     * Fragments in tab order; the adapter reads its count and pages from this list, so it must
     * stay aligned with mTitles.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<Fragment>();
    private String[] mTitles = new String[5];

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void initViews() {
        // The default of 0 opens the first tab when the caller passes no extra.
        orderPosition = getIntent().getIntExtra("orderType", 0);
        initTitle(true, true, "购物订单");
        // Registered here, so the subscriber below can only fire after initViews has run.
        EventBus.getDefault().register(this);

        // Title i labels page i, and the fragments added below follow the same order.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mTitles[i] = "全部";
            } else if (i == 1) {
                mTitles[i] = "待支付";
            } else if (i == 2) {
                mTitles[i] = "待发货";
            } else if (i == 3) {
                mTitles[i] = "配送中";
            } else if (i == 4) {
                mTitles[i] = "已完成";
            }
        }
        // Arguments are order statuses, not tab indices: tab 0 uses -1 (all orders), tab 1 status
        // 0, tab 2 status 1, tab 3 status 3 and tab 4 status 4, so status 2 has no tab of its own.
        shopOrderClassifyFragment1 = ShopOrderClassifyFragment.newInstance(-1);
        shopOrderClassifyFragment2 = ShopOrderClassifyFragment.newInstance(0);
        shopOrderClassifyFragment3 = ShopOrderClassifyFragment.newInstance(1);
        shopOrderClassifyFragment4 = ShopOrderClassifyFragment.newInstance(3);
        shopOrderClassifyFragment5 = ShopOrderClassifyFragment.newInstance(4);
        mFagments.add(shopOrderClassifyFragment1);
        mFagments.add(shopOrderClassifyFragment2);
        mFagments.add(shopOrderClassifyFragment3);
        mFagments.add(shopOrderClassifyFragment4);
        mFagments.add(shopOrderClassifyFragment5);
        tranVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every fragment's view alive once created, so
        // switching tabs does not rebuild lists and the refresh calls below reach live fragments.
        tranVp.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(tranVp);
        // Runs after setViewPager so the tab strip follows the selected page.
        tranVp.setCurrentItem(orderPosition);
    }

    /**
     * Kept as fields as well as in the list, so the event handler can refresh each tab directly.
     */
    ShopOrderClassifyFragment shopOrderClassifyFragment1;//全部
    ShopOrderClassifyFragment shopOrderClassifyFragment2;//待支付
    ShopOrderClassifyFragment shopOrderClassifyFragment3;//待发货
    ShopOrderClassifyFragment shopOrderClassifyFragment4;//配送中
    ShopOrderClassifyFragment shopOrderClassifyFragment5;//已完成

    /**
     * Serves pages from mFagments and titles from mTitles by the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter
    {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFagments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }

    }

    /**订单操作成功监听，刷新各分类列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus event) {
        // Events whose flag is false are ignored; each non-null tab reloads from skip 0 through
        // its public onRefresh.
        if(event != null && event.isSucess()){
            if(shopOrderClassifyFragment1 != null){
                shopOrderClassifyFragment1.onRefresh();
            }
            if(shopOrderClassifyFragment2 != null){
                    shopOrderClassifyFragment2.onRefresh();
            }
            if(shopOrderClassifyFragment3 != null){
                shopOrderClassifyFragment3.onRefresh();
            }
            if(shopOrderClassifyFragment4 != null){
                shopOrderClassifyFragment4.onRefresh();
            }
            if(shopOrderClassifyFragment5 != null){
                shopOrderClassifyFragment5.onRefresh();
            }
        }
    }
}
