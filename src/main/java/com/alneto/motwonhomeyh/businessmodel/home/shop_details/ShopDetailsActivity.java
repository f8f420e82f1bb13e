/*
 * Loads one shop's details and builds a five-page tab view from the first response. initViews
 * reads the merchant id from the intent, attaches a second presenter for follow requests, asks the
 * main presenter for details and styles the tab strip. Each details response updates the logo, the
 * follow icon and favorFlag. The pages are created only on the first response, and two of them
 * share that first bean. A follow tap sends the opposite of favorFlag; on success the flag flips,
 * the icon changes and the details are fetched again.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.ShopContentBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopContract;
import com.alneto.motwonhomeyh.businessmodel.contract.StoreDetailsContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopPresenter;
import com.alneto.motwonhomeyh.businessmodel.presenter.StoreDetailsPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Requests the shop details, then shows the logo and builds the tab pages from the response.
 * The follow toggle sends the change through StoreDetailsPresenter.
 */
public class ShopDetailsActivity extends BaseActivity<ShopPresenter> implements ShopContract.shopView, StoreDetailsContract.storeDetailsView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.face_img)
    ImageView faceImg;
    @BindView(R.id.love_img)
    ImageView loveImg;

    String merchantId;

    private ArrayList<Fragment> mFagments = new ArrayList<>();
    private String[] mTitles = new String[4];

    MyPagerAdapter adapter;

    /**
     * Read from the intent, and 1 when the extra is absent.
     */
    public int shopTechType;

    /**
     * Created and attached by hand in initViews and detached in onDestroy; it handles only follow
     * requests.
     */
    StoreDetailsPresenter storeDetailsPresenter;
    /**
     * Reset from the server's favor state on each details response, and flipped locally when a
     * follow request succeeds.
     */
    private boolean favorFlag = false;//true 已关注

    /**
     * 初始化布局
     *
     * @return
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_details;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.home_text11));
        merchantId = getIntent().getStringExtra("merchantId");
        shopTechType = getIntent().getIntExtra("shopTechType",1);
        storeDetailsPresenter = new StoreDetailsPresenter(mContext);
        // Attaching here, before any click can happen, lets onFollowSuccess reach this view.
        storeDetailsPresenter.attachView(this);
        // The response arrives in onGetShopDetailsSuccess, which builds the pages.
        mPresenter.onGetShopDetails(merchantId);

        //设置指示线的宽高
        tabLayout.setViewHeight(dp2px(45));
        tabLayout.setBottomLineWidth(dp2px(20));
        tabLayout.setBottomLineHeight(dp2px(3));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(ShopDetailsActivity.this, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(ShopDetailsActivity.this, R.color.text_color2));
        tabLayout.setTextSize(14);
    }


    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 3dp gives 4.5
        // + 0.5 = 5px and 45dp gives 67.5 + 0.5 = 68px.
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData() {

    }

    /**
     * 初始化Presenter
     *
     * @return
     */
    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    @Override
    public void onGetShopDetailsSuccess(ShopContentBean shopDetailsBean) {
        //显示店铺头像
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+shopDetailsBean.getLogo(),faceImg);
        //是否关注
        if (shopDetailsBean.isFavor()) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
        // The server's value replaces any local flip made in onFollowSuccess.
        favorFlag = shopDetailsBean.isFavor();
        // Later responses, such as the refresh after a follow, stop here, so the existing pages
        // and their fragments are kept.
        if (tranVp.getAdapter() != null) {
            return;
        }

        //给viewpager添加子Fragment
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(ShopDetailsHomeFragment.newInstance(merchantId,shopDetailsBean), getResources().getString(R.string.main_bottom_01));//商店详情
        adapter.addFrag(ShopDetailsTechnicianFragment.newInstance(merchantId), getResources().getString(R.string.main_bottom_02)); //技师
        adapter.addFrag(ShopDetailsAllProjectFragment.newInstance(merchantId), getResources().getString(R.string.home_text13)); //全部项目
        adapter.addFrag(ShopDetailsYouhuijuanFragment.newInstance(merchantId), "优惠券"); //优惠券
        adapter.addFrag(ShopDetailsAboutMeFragment.newInstance(merchantId,shopDetailsBean), getResources().getString(R.string.home_text21));//关于我们
        tranVp.setAdapter(adapter);
        // The limit equals the page count, 5, so every page stays created when the user swipes
        // away from it.
        tranVp.setOffscreenPageLimit(adapter.getCount());

        //TabLayout绑定ViewPager，使两者联动
        tabLayout.setupWithViewPager(tranVp);
        //界面显示选中第一项
        tranVp.setCurrentItem(0);
    }

    public void JumpTechnician(){
        // Index 1 is the technician page, the second page added in onGetShopDetailsSuccess.
        tranVp.setCurrentItem(1);
    }


    @Override
    public void onFail() {

    }

    /**
     * favorFlag changes only after a success, so two taps before a reply both send the same value.
     */
    @OnClick(R.id.love_lv)
    public void onViewClicked(View view) {
        // 关注/取消关注：请求与当前状态相反的值
        storeDetailsPresenter.onFollowData(!favorFlag, merchantId);
    }

    @Override
    public void onFollowSuccess() {
        // Flipped here rather than at click time, so a failed request leaves the flag and the icon
        // unchanged.
        favorFlag = !favorFlag;
        if (favorFlag) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
            // The animation plays only when a follow starts, not when it is removed.
            loveImg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.collect_anim));
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
        //关注后刷新
        mPresenter.onGetShopDetails(merchantId);
    }

    @Override
    public void onFail(int pager) {

    }

    @Override
    protected void onDestroy() {
        // Detaching before super drops the follow presenter's reference to this view while the
        // activity is torn down.
        storeDetailsPresenter.detachView();
        super.onDestroy();
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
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
}
