/*
 * Project detail screen. It reads a ProjectBean and a typeFlag from the intent, fills the header
 * through setData, and pins the rating bar's height to the star icon. It then builds a three-page
 * ViewPager whose tab highlight is kept in step both by page swipes and by tab clicks. It
 * registers with EventBus, so a posted ProjectBean replaces the current one and redraws the
 * header. Clicks wired in the binding class reach onViewClicked, which opens the shop, chat or
 * order screens. Chat and order first check the stored LOGINFLAG.
 */
package com.alneto.motwonhomeyh.businessmodel.home.project_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.TabFragmentPagerAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicianDetailsImageItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.alneto.motwonhomeyh.businessmodel.home.PlaceOrderActivity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetailsContentFragment;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.TechnicianDetailsPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.alneto.motwonhomeyh.view.PersonalScrollView;
import com.alneto.motwonhomeyh.view.WrapContentHeightViewPager;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailsActivity extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView {
    RoundedImageView image;
    TextView nameTv;
    RatingBar ratingbar;
    TextView numberTv;
    TextView timeTv;
    FlowLayout flow;
    TextView menuTv1;
    ImageView menuImg1;
    LinearLayout menuLv1;
    TextView menuTv3;
    ImageView menuImg3;
    LinearLayout menuLv3;
    WrapContentHeightViewPager tranVp;
    PersonalScrollView nestScrollView;
    TextView shopTv;
    TextView chatTv;
    TextView orderTv;
    TextView selectNumberTv;

    ProjectBean projectBean;
    private String typeFlag;
    TabFragmentPagerAdapter adapter;//适配器。
    TechnicianDetailsImageItemAdapter imageItemAdapter;
    private ArrayList<Fragment> mFagments = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.technician_text26));
        // Registration lets onEvent below receive ProjectBean posts on the main thread.
        EventBus.getDefault().register(this);

        // projectBean may be absent. In that case the header views keep their layout defaults
        // because setData is skipped.
        projectBean = getIntent().getParcelableExtra("projectBean");
        typeFlag = getIntent().getStringExtra("typeFlag");
        if (projectBean != null) {
            setData();
        }
        // 评分条高度与星星图标一致
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);
        // The height comes from the decoded bitmap in pixels for the current density, so the bar
        // matches the star drawable it draws.
        int h = bm.getHeight();
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ratingbar.getLayoutParams();
        // The width follows the star count while the height is pinned to the icon's pixel height.
        linearParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        linearParams.height = h;
        ratingbar.setLayoutParams(linearParams);

        //初始化Fragment,并新建集合。
        mFagments.add(SelectTechnicianFragment.newInstance(projectBean.getId()));
        mFagments.add(ProjectDetailsContentFragment.newInstance());
        mFagments.add(TechnicianDetailsContentFragment.newInstance());
        //初始化ViewPager适配器，并设置。
        tranVp.setOnPageChangeListener(new MyPagerChangeListener());
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFagments);
        tranVp.setAdapter(adapter);
        tranVp.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive on either side of the current one,
        // so switching tabs never recreates a fragment.
        tranVp.setOffscreenPageLimit(2);
    }

    /**
     * Fills the header from projectBean. For example, price 128 and length 60 display as "128元 /
     * 次" and "60分钟". Also called from onEvent whenever a new bean arrives.
     */
    public void setData() {
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + projectBean.getPhoto(), image);
        nameTv.setText(projectBean.getName());
        // The rating is a constant 5 and is not read from the bean.
        ratingbar.setRating(5);
        numberTv.setText(projectBean.getPrice() + "元 / 次");
        timeTv.setText(projectBean.getLength() + "分钟");
        selectNumberTv.setText(projectBean.getOrderNumber() + "人选择");

        List<String> flists = projectBean.getPartList();
        // The flow layout shows the bean's part list as items. Its click callback does nothing.
        flow.setViews(flists, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String jishu) {

            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new TechnicianDetailsPresenter(mContext);
    }

    /**
     * Keeps the tab text colors and indicator images in step with the page shown after a swipe.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Page 1 leaves both tabs unhighlighted. Pages 0 and 2 highlight their own tab.
            switch (arg0) {
                // The styling in each case matches the corresponding tab branch in onViewClicked,
                // so a swipe and a tap leave the same state.
                case 0:
                    tranVp.setCurrentItem(0);
                    menuTv1.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    menuTv3.setTextColor(mContext.getResources().getColor(R.color.black));
                    menuImg1.setVisibility(View.VISIBLE);
                    menuImg3.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tranVp.setCurrentItem(1);
                    menuTv1.setTextColor(mContext.getResources().getColor(R.color.black));
                    menuTv3.setTextColor(mContext.getResources().getColor(R.color.black));
                    menuImg1.setVisibility(View.INVISIBLE);
                    menuImg3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tranVp.setCurrentItem(2);
                    menuTv1.setTextColor(mContext.getResources().getColor(R.color.black));
                    menuTv3.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    menuImg1.setVisibility(View.INVISIBLE);
                    menuImg3.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    @Override
    public void onDataSuccess(HomeBean.MechanicListBean mechanicListBean) {

    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onFail(int state) {

    }

    /**
     * Handles the five views bound in ProjectDetailsActivity_ViewBinding. The login flag is read
     * once per click from shared preferences and defaults to false when unset.
     */
    public void onViewClicked(View view) {
        boolean flag = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);

        switch (view.getId()) {
            // First tab: shows page 0 and highlights tab 1.
            case R.id.menu_lv1:
                tranVp.setCurrentItem(0);
                menuTv1.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                menuTv3.setTextColor(mContext.getResources().getColor(R.color.black));
                menuImg1.setVisibility(View.VISIBLE);
                menuImg3.setVisibility(View.INVISIBLE);
                break;
            // The second visible tab maps to page 2. Page 1 has no tab of its own.
            case R.id.menu_lv3:
                tranVp.setCurrentItem(2);
                menuTv1.setTextColor(mContext.getResources().getColor(R.color.black));
                menuTv3.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                menuImg1.setVisibility(View.INVISIBLE);
                menuImg3.setVisibility(View.VISIBLE);
                break;
            case R.id.shop_tv:
                // When typeFlag is exactly "1", the activity just finishes and returns to its
                // caller. When typeFlag is null or anything else, ShopDetailsActivity opens with
                // shopTechType 2 and the project's company id.
                if (typeFlag != null && typeFlag.equals("1")) {
                    finish();
                } else {
                    Intent intent1 = new Intent(mContext, ShopDetailsActivity.class);
                    intent1.putExtra("shopTechType", 2);
                    intent1.putExtra("merchantId", projectBean.getCompanyId());
                    startActivity(intent1);
                }
                break;
            case R.id.chat_tv:
                // Logged in: opens a RongIM private chat with the company's user id, titled with
                // the company name. Otherwise the login screen starts with code "1".
                if (flag) {
                    RongIM.getInstance().startPrivateChat(mContext, projectBean.getCompanyUserId(), projectBean.getCompanyName());
                } else {
                    CommonUtils.startLogin(this, "1");
                }
                break;
            case R.id.order_tv:
                // Ordering needs both a login and a mechanic. Without a mechanic, a toast is shown
                // instead of PlaceOrderActivity.
                if (flag) {
                    if(mechanicListBean!=null){
                        Intent intent=new Intent(mContext,PlaceOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // Both beans travel as parcelables under "projectBean" and "mechanicBean"
                        // in a single bundle.
                        bundle.putParcelable("projectBean", projectBean);
                        bundle.putParcelable("mechanicBean", mechanicListBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        MyToast.s(mContext.getResources().getString(R.string.home_text28));
                    }

                } else {
                    CommonUtils.startLogin(this, "1");
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so setData can touch views directly. A null post is ignored and the
     * current bean is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectBean projectBean) {
        if (projectBean != null) {
            this.projectBean = projectBean;
            if (projectBean != null) {
                setData();
            }
        }
    }

    /**
     * Must be non-null for the order button to open PlaceOrderActivity.
     */
    HomeBean.MechanicListBean mechanicListBean;
}
