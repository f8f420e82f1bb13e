/*
 * Shows one technician's profile. It reads the technician id from the launching intent and asks
 * the presenter to load the record. The record arrives either through onDataSuccess or through an
 * EventBus event; both paths store it in mechanicListBean and call setData to fill the header
 * views. Three fragment pages (projects, content, evaluations) sit in a ViewPager tied to a
 * sliding tab bar, and pull-to-refresh is forwarded to the evaluation page. Clicks are routed
 * through onViewClicked, and most of its actions need mechanicListBean to be loaded. favorFlag
 * mirrors the follow state: setData overwrites it and onFollowSuccess flips it.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.TabFragmentPagerAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicianDetailsImageItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.alneto.motwonhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.TechnicianDetailsPresenter;
import com.alneto.motwonhomeyh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.MyLog;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 技师详细信息
 */
public class TechnicianDetails2Activity extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView {

    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.recyclerview)
    RecyclerView photoRlv;
    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.love_img)
    ImageView loveImg;
    @BindView(R.id.photo_img)
    RoundedImageView photoImg;
    @BindView(R.id.nike_tv)
    TextView nikeTv;
    @BindView(R.id.technician_title_tv)
    TextView technicianTitleTv;

    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.love_lv)
    LinearLayout loveLv;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.chat_tv)
    TextView chatTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.flow)
    FlowLayout flowLayout;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Album grid adapter, replaced by a new instance on each setData call that has a non-empty
     * album list.
     */
    TechnicianDetailsImageItemAdapter imageItemAdapter;
    TabFragmentPagerAdapter adapter;
    /**
     * Page fragments in tab order; index i pairs with mTitles[i]. MyPagerAdapter takes its count
     * from this list but its titles from the array, so both must be filled in the same order and
     * to the same length.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<Fragment>();
    private String[] mTitles = new String[3];

    /**
     * Taken from the intent extra "id"; when it is null, no load request is made and the fragments
     * are created with null.
     */
    String mechanicId;


    /**
     * Last technician record received; it is null until data arrives, and the follow, shop and
     * phone actions do nothing while it is null.
     */
    HomeBean.MechanicListBean mechanicListBean;
    /**
     * Kept as a field so the dialog's own click listener can dismiss the instance that
     * NormalcallPhone created.
     */
    DialogPopwindow dialogPopwindow;

    /**
     * Project chosen for ordering; while it is null, the order action shows a toast instead of
     * opening PlaceOrderActivity.
     */
    ProjectBean selectProjectBean;

    /**
     * Follow state as displayed; it decides whether a follow click asks the presenter to follow
     * (true) or unfollow (false).
     */
    private boolean favorFlag = false;

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new TechnicianDetailsPresenter(mContext);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onFail(int type) {
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details2;
    }

    @Override
    protected void initViews() {
        // Registration lets onEvent receive MechanicListBean posts on the main thread, in addition
        // to the presenter callback.
        EventBus.getDefault().register(this);
        initTitle(true, true, mContext.getResources().getString(R.string.technucian_text06), true, mContext.getResources().getString(R.string.home_text18));

        Intent intent = getIntent();
        mechanicId = intent.getStringExtra("id");
        // Stored location under "lnglat", or "" when none is saved, passed to the presenter
        // together with the id.
        String isPosition = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        if (mechanicId != null) {
            mPresenter.onGetData(mechanicId, isPosition);
        }

        //无论多少都是5颗星
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);
        // The rating bar is sized to the decoded star bitmap's pixel height with wrapping width,
        // so the bar matches the star icon.
        int height = bitmap.getHeight();
        RelativeLayout.LayoutParams ratingparms = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        ratingparms.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingparms.height = height;
        ratingBar.setLayoutParams(ratingparms);
        ratingBar.setRating(5);

        mTitles[0] = getResources().getString(R.string.technucian_text04);
        mTitles[1] = getResources().getString(R.string.technucian_text05);
        // The third tab title is a literal, while the first two come from string resources.
        mTitles[2] = "用户评价";

        // Held in a local so the refresh listener below can capture it and forward refreshes to
        // it.
        TechnicianDetailsEvaluateFragment technicianDetailsEvaluateFragment = TechnicianDetailsEvaluateFragment.newInstance(mechanicId);
        mFagments.add(TechnicianDetailsProjectFragment.newInstance(mechanicId));
        mFagments.add(TechnicianDetailsContentFragment.newInstance());
        mFagments.add(technicianDetailsEvaluateFragment);
        tranVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps every page alive, so swiping never destroys and
        // rebuilds a fragment.
        tranVp.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(tranVp);
        tranVp.setCurrentItem(0);

        // Only pull-to-refresh is active on this layout; load-more is switched off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes the refreshLayout field rather than the callback's refreshlayout
                // argument; the evaluation fragment receives the layout it should act on.
                technicianDetailsEvaluateFragment.onRefresh(refreshLayout);
            }
        });

    }

    /**
     * EventBus接收消息
     *
     * @param mBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBean.MechanicListBean mBean) {
        // A null event is ignored, so an earlier record stays in place.
        if (mBean != null) {
            mechanicListBean = mBean;
            if (mechanicListBean != null) {
                setData(mechanicListBean);
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(HomeBean.MechanicListBean mechanicBean) {
        // The avatar path is appended to the base URL; default_bg is used both as the placeholder
        // and on error.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + mechanicBean.getAvatar(), photoImg,
                R.mipmap.default_bg, R.mipmap.default_bg);
        nikeTv.setText(mechanicBean.getNickname());
        infoTv.setText(mechanicBean.getIntroduction());
        technicianTitleTv.setText(mechanicBean.getJobTitle());
        ratingBar.setNumStars(5);

        // The distance row is hidden when there is no distance. If a distance exists but the
        // position name is empty, it shows the not-located text. For example, distance "3.2" with
        // a position name shows "3.2km".
        if (CheckUtils.checkStringNoNull(mechanicBean.getDistanceKm())) {
            distanceTv.setVisibility(View.VISIBLE);
            if (CheckUtils.checkStringNoNull(mechanicBean.getPositionName())) {
                distanceTv.setText(mechanicBean.getDistanceKm() + "km");
            } else {
                distanceTv.setText("未定位");
            }
        } else {
            distanceTv.setVisibility(View.GONE);
        }

        // An order count of 0 is shown as "<5单" instead of "0单"; any other count n shows "n单", for
        // example 12 gives "12单".
        if (mechanicBean.getOrderNumber() == 0) {
            numberTv.setText("<5单");
        } else {
            numberTv.setText(mechanicBean.getOrderNumber() + "单");
        }

        List<String> lists = mechanicBean.getTagList();
        // The tags replace the flow layout content; tapping a tag does nothing.
        flowLayout.setViews(lists, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {

            }
        });

        // A 3-column grid is shown only for a non-null, non-empty album. A fresh layout manager,
        // adapter and listener are installed on every setData call.
        if (mechanicBean.getAlbumList() != null && mechanicBean.getAlbumList().size() > 0) {
            photoRlv.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            photoRlv.setLayoutManager(layoutManager);
            imageItemAdapter = new TechnicianDetailsImageItemAdapter(mechanicBean.getAlbumList(), mContext);
            photoRlv.setAdapter(imageItemAdapter);
            imageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Full URLs for every album entry are built on each tap, so the pager opens on
                    // the whole album starting at the tapped index i.
                    ArrayList<String> list = new ArrayList<>();
                    for (int j = 0; j < mechanicBean.getAlbumList().size(); j++) {
                        String url = UrlAddress.URL + mechanicBean.getAlbumList().get(j);
                        list.add(url);
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", list);
                    intent.putExtra("image_index", i);
                    startActivity(intent);
                }
            });

        } else {
            photoRlv.setVisibility(View.GONE);
        }


        //是否预约
        if (mechanicBean.isResv()) {
            orderStatusTv.setText(mContext.getResources().getString(R.string.technucian_text23));
        } else {
            orderStatusTv.setText(mContext.getResources().getString(R.string.technician_text27));
        }

        //是否关注
        if (mechanicBean.isFavor()) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
        // Taken from the record, so the next follow click sends the opposite of the state the
        // record reports.
        favorFlag = mechanicBean.isFavor();
    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    @OnClick({R.id.love_lv, R.id.shop_tv, R.id.chat_tv, R.id.order_tv, R.id.right_text, R.id.fwbz_lv})
    public void onViewClicked(View view) {
        // The login flag is read on every click, but only the order action checks it.
        boolean mIsLogin = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        switch (view.getId()) {
            case R.id.right_text://分享
                UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);
                String userId = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
                String client = "customer";
                String device = "android";
                // The share link is built from the stored user id with fixed client and device
                // values. It is shared to the WEIXIN platform with the launcher icon as thumbnail,
                // and shareListener only logs errors.
                String url = UrlAddress.URL + "/f/page/redirectDownload?uid=" + userId + "&client=" + client + "&device=" + device;
                UMWeb web = new UMWeb(url);
                web.setTitle("分享一个实用的app");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("非常方便");//描述
                new ShareAction(TechnicianDetails2Activity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case R.id.love_lv://关注
                if (mechanicListBean == null) break;
                // Sends the inverse of favorFlag; the icon and flag change later in
                // onFollowSuccess, not here.
                if (favorFlag) {
                    mPresenter.onFollowData(false, mechanicListBean.getId());
                } else {
                    mPresenter.onFollowData(true, mechanicListBean.getId());
                }
                break;
            case R.id.shop_tv://店铺
                if (mechanicListBean == null) break;
                Intent intent1 = new Intent(mContext, ShopDetailsActivity.class);
                // Opens the shop screen with shopTechType set to 1 and the technician's merchant
                // id.
                intent1.putExtra("shopTechType", 1);
                intent1.putExtra("merchantId", mechanicListBean.getMerchantId());
                startActivity(intent1);
                break;
            case R.id.chat_tv://拨打商户电话
                if (mechanicListBean != null) {
                    // A confirm dialog opens only when the merchant mobile is non-empty; otherwise
                    // a toast shows.
                    if (CheckUtils.checkStringNoNull(mechanicListBean.getMerchantUserMobile())) {
                        NormalcallPhone();
                    } else {
                        MyToast.s("商户暂无电话");
                    }
                }
                break;
            case R.id.order_tv://下单
                // When not logged in, login starts with "1". When logged in, a selected project is
                // required, and both the project and the technician record are passed as
                // Parcelables.
                if (!mIsLogin) {
                    CommonUtils.startLogin(TechnicianDetails2Activity.this, "1");
                } else {
                    if (selectProjectBean != null) {
                        Intent intent = new Intent(mContext, PlaceOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("projectBean", selectProjectBean);
                        bundle.putParcelable("mechanicBean", mechanicListBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        MyToast.s(mContext.getResources().getString(R.string.home_text27));
                    }
                }
                break;
            case R.id.fwbz_lv://服务标准
                // The service-standard screen opens without any login or data check.
                Intent intent4 = new Intent(mContext, PtdbRollImageActivity.class);
                startActivity(intent4);
                break;
        }
    }

    /**
     * 返回数据结果
     *
     * @param mechanicListBean
     */
    @Override
    public void onDataSuccess(HomeBean.MechanicListBean mechanicListBean) {
        // The record is stored before setData so the click handlers act on the same record the
        // views show.
        this.mechanicListBean = mechanicListBean;
        setData(mechanicListBean);
    }

    @Override
    public void onFollowSuccess() {
        //更改关注图标
        if (favorFlag) {
            favorFlag = false;
        } else {
            favorFlag = true;
        }
        if (favorFlag) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
            loveImg.startAnimation(AnimationUtils.loadAnimation(TechnicianDetails2Activity.this, R.anim.collect_anim));
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
    }

    //拨打电话
    private void NormalcallPhone() {
        // Cancel only dismisses the dialog; confirm dismisses it and then opens the dialer.
        View.OnClickListener itemsOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_tv:
                        if (dialogPopwindow != null) {
                            dialogPopwindow.dismiss();
                        }
                        break;
                    case R.id.sure_tv:
                        if (dialogPopwindow != null) {
                            dialogPopwindow.dismiss();
                        }
                        callPhone();
                        break;
                }
            }

        };
        // Any exception while building or showing the popup is caught and dropped, so the click
        // then has no visible effect.
        try {
            dialogPopwindow = new DialogPopwindow(mContext, itemsOnClick, mechanicListBean.getMerchantUserMobile(), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text33));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }

    }


    public void callPhone() {
        // ACTION_DIAL opens the dialer with the merchant number filled in and leaves placing the
        // call to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mechanicListBean.getMerchantUserMobile());
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Only share errors are acted on, by logging the message; start, result and cancel are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyLog.e("share", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Hands out the pre-built fragments and titles by position from the activity's shared list and
     * array instead of creating pages per call.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

}
