/*
 * Shows the shop home screen: a banner sized from the screen width and two product grids that are
 * filled when the presenter reports its data. initViews requests the data from the presenter and
 * sets up both grids with adapters that hold the activity's two product lists. onHomeSuccess then
 * replaces those lists' contents and refreshes the adapters, and it loads the banner images only
 * if the banner list has any entries. Tapping a product opens ShopDetailsActivity with that
 * product in the extras under "shopDetails". Three header buttons check a saved login flag before
 * opening their screens, and the banner's timer is stopped, restarted and cleared along with the
 * activity lifecycle.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allure.lbanners.LMBanners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.BannerImgAdapter;
import com.alneto.motwonhomeyh.adapter.ShopHuodongProduceitemAdapter;
import com.alneto.motwonhomeyh.adapter.ShopTuiJianProduceitemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopHomeContract;
import com.alneto.motwonhomeyh.businessmodel.home.HomeYhjActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopHomePresenter;
import com.alneto.motwonhomeyh.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives data results from ShopHomePresenter through the shopHomeView callbacks onHomeSuccess
 * and onFail.
 */
public class ShopHomeActivity extends BaseActivity<ShopHomePresenter> implements ShopHomeContract.shopHomeView {


    LinearLayout searchLv;
    LMBanners homeBanner;
    LinearLayout shopYhjTv;
    LinearLayout shopCarTv;
    LinearLayout shopOrderTv;
    LinearLayout shopKefuTv;
    LinearLayout shopFenleiTv;
    ImageView yqyhImg;
    RecyclerView huodongProduceRlv;
    RecyclerView tuijianProduceRlv;
    ShopHuodongProduceitemAdapter shopHuodongProduceitemAdapter;
    /**
     * Changed in place rather than replaced, and the click listener indexes it by adapter
     * position, so it must keep the same order as the rows the grid shows.
     */
    List<ShopHomeBean.PromotedListBean> huodongList = new ArrayList<>();
    ShopTuiJianProduceitemAdapter shopTuiJianProduceitemAdapter;

    List<ShopHomeBean.PromotedListBean> tuijianList = new ArrayList<>();
    @Override
    protected void initViews() {
        initTitle(true, true, "示例商城");
        // The adapters that onHomeSuccess refreshes are created further down in this method.
        mPresenter.onGetHomeData();
        ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
        // The banner height is the screen width minus 30, divided by 3 with integer division; for
        // example, a width of 1080 gives 1050 / 3 = 350, and a width of 721 gives 691 / 3 = 230.
        layoutParams.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance())-30)/3;
        homeBanner.setLayoutParams(layoutParams);
        // Four items per row for the first product list, compared with two per row for the second
        // list below.
        huodongProduceRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        shopHuodongProduceitemAdapter = new ShopHuodongProduceitemAdapter(huodongList, mContext);
        huodongProduceRlv.setAdapter(shopHuodongProduceitemAdapter);
        shopHuodongProduceitemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes huodongList directly, and the chosen item is passed
                // as a Parcelable that ShopDetailsActivity reads under the key "shopDetails".
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("shopDetails",huodongList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tuijianProduceRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        shopTuiJianProduceitemAdapter = new ShopTuiJianProduceitemAdapter(tuijianList, mContext);
        tuijianProduceRlv.setAdapter(shopTuiJianProduceitemAdapter);
        shopTuiJianProduceitemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Uses the same "shopDetails" key as the other grid, so the details screen gets
                // the same kind of bean from either list.
                bundle.putParcelable("shopDetails",tuijianList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected void loadData() {

    }

    public List<String> getList() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            images.add("");
        }
        return images;
    }

    @Override
    protected ShopHomePresenter onCreatePresenter() {
        return new ShopHomePresenter(mContext);
    }

    @Override
    public void onFail() {

    }


    public void onClick(View view) {
        // Read fresh from shared preferences on every tap and treated as logged out when the key
        // is absent, so a login completed elsewhere takes effect on the next tap.
        boolean mLoginFlag = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        switch (view.getId()) {
            // Each of the three guarded cases opens its screen only when the flag is set;
            // otherwise it calls CommonUtils.startLogin with the same "1" argument.
            case R.id.shop_yhj_tv:
                if (mLoginFlag) {
                    startActivity(new Intent(mContext, HomeYhjActivity.class));
                } else {
                    CommonUtils.startLogin(ShopHomeActivity.this, "1");
                }
                break;
            case R.id.shop_cart_img:
                if(mLoginFlag){
                    startActivity(new Intent(mContext, ShopCartActivity.class));
                }else {
                    CommonUtils.startLogin(ShopHomeActivity.this, "1");
                }

                break;
            case R.id.order_img:
                if(mLoginFlag){
                    startActivity(new Intent(mContext, ShopOrderActivity.class));
                }else {
                    CommonUtils.startLogin(ShopHomeActivity.this, "1");
                }
                break;
            case R.id.shop_kefu_tv:
                break;
            case R.id.shop_fenlei_tv:
                break;
            default:
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner's image timer runs only while the activity is in the foreground: it is
        // stopped here, started again in onResume and cleared in onDestroy.
        if(homeBanner!=null){
            homeBanner.stopImageTimerTask();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(homeBanner!=null){
         homeBanner.startImageTimerTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(homeBanner!=null){
            homeBanner.clearImageTimerTask();
        }
    }

    @Override
    public void onHomeSuccess(ShopHomeBean shopHomeBean) {
        // Both lists are emptied first, so each successful result replaces the earlier contents
        // instead of adding to them.
        huodongList.clear();
        tuijianList.clear();
        huodongList.addAll(shopHomeBean.getPromotedList());
        shopHuodongProduceitemAdapter.notifyDataSetChanged();
        tuijianList.addAll(shopHomeBean.getRecommendedList());
        shopTuiJianProduceitemAdapter.notifyDataSetChanged();
        // With a null or empty banner list, the banner keeps whatever it showed before, and no new
        // adapter is set.
        if (shopHomeBean.getBannerList()!=null&&shopHomeBean.getBannerList().size()>0) {
            BannerImgAdapter bannerImgAdapter = new BannerImgAdapter(mContext);
            homeBanner.setAdapter(bannerImgAdapter, shopHomeBean.getBannerList());
        }
    }
}
