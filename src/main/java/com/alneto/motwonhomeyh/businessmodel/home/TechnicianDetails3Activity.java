/*
 * Shows a technician's profile: an avatar with a blurred copy as its backdrop, an introduction,
 * tags, an album grid, a rating, the follow state, and three tabbed fragments below. initViews
 * reads the incoming id and the stored coordinates, then asks the presenter for data. The bean
 * arrives through onDataSuccess or an EventBus event, is kept in mechanicListBean, and is pushed
 * into the views by setData. Most click handlers read that shared bean and do nothing while it is
 * still null. The favorite toggle flips favorFlag on success and then refetches, so setData
 * resyncs it with the server.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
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
import com.alneto.motwonhomeyh.utils.expand.ExpandableTextView;
import com.alneto.motwonhomeyh.view.FastBlurUtil;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.alneto.motwonhomeyh.view.XCRoundRectImageView;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The presenter type parameter ties the screen to TechnicianDetailsPresenter, and implementing the
 * contract view lets that presenter report data, follow results and failures back here.
 */
public class TechnicianDetails3Activity extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView {

    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.photo_bg_img)
    ImageView photoBgImg;
    @BindView(R.id.photo_img)
    XCRoundRectImageView photoImg;
    @BindView(R.id.nike_tv)
    TextView nikeTv;
    @BindView(R.id.info_tv)
    ExpandableTextView infoTv; //简介
    @BindView(R.id.similer_tv)
    TextView similerTv;
    @BindView(R.id.guanzhu_num_tv)
    TextView guanzhuNumTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.technician_title_tv)
    TextView technicianTitleTv;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.love_img)
    ImageView loveImg;
    @BindView(R.id.number_tv)
    TextView numberTv;      //服务单数
    @BindView(R.id.pingjia_num_tv)
    TextView pingjiaNumTv;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.photo_rlv)
    RecyclerView photoRlv;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.chat_tv)
    TextView chatTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv; //立即/到店服务
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.love_lv)
    LinearLayout loveLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    TabFragmentPagerAdapter adapter;
    /**
     * Fragments and titles are parallel lists indexed by tab position; getItem and getPageTitle
     * use the same index, so a new tab needs an entry in both, and the array is fixed at three.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<Fragment>();
    private String[] mTitles = new String[3];

    TechnicianDetailsImageItemAdapter imageItemAdapter;
    /**
     * Local copy of the follow state: setData loads it from the bean, onFollowSuccess flips it,
     * and the love_lv click sends its inverse to the presenter.
     */
    private boolean favorFlag = false;//true 收藏
    /**
     * Taken from the launching intent; the first request is made only when it is non-null.
     */
    String mechanicId;

    /**
     * The booking click requires this to be non-null and shows the home_text27 prompt otherwise.
     */
    ProjectBean selectProjectBean; //选择的项目

    DialogPopwindow dialogPopwindow;
    /**
     * Holds the last bean received; the phone, booking, favorite, shop and qualification handlers
     * all read this field.
     */
    HomeBean.MechanicListBean mechanicListBean; //技師信息

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new TechnicianDetailsPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details3;
    }


    /**
     * Coordinates read from shared preferences, empty when none are stored; reused for the refetch
     * after a follow succeeds.
     */
    String lnglat;

    @Override
    protected void initViews() {
        // Registration makes onEvent receive technician beans posted on the default bus.
        EventBus.getDefault().register(this);
        //获取上个页面传来的id
        mechanicId = getIntent().getStringExtra("id");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        if (mechanicId != null) {
            // The presenter answers through onDataSuccess or onFail.
            mPresenter.onGetData(mechanicId, lnglat); //请求数据
        }
        // The star bitmap is decoded only to read its height, so the RatingBar can be sized
        // exactly one star tall with a wrapping width.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);
        int height = bitmap.getHeight();

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        p.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        p.height = height;

        ratingBar.setLayoutParams(p);
        // setData later sets the star count to five but never changes this rating, so all five
        // stars stay filled.
        ratingBar.setRating(5);
        //初始化布局数据
        mTitles[0] = getResources().getString(R.string.technucian_text04);
        mTitles[1] = getResources().getString(R.string.technucian_text05);
        // The third title is a literal rather than a string resource.
        mTitles[2] = "用户评价";

        // 初始化Fragment
        TechnicianDetailsEvaluateFragment technicianDetailsEvaluateFragment = TechnicianDetailsEvaluateFragment.newInstance(mechanicId);
        // Tab order is project, content, evaluation; the evaluation fragment is also kept in a
        // local because the refresh listener calls it directly.
        mFagments.add(TechnicianDetailsProjectFragment.newInstance(mechanicId));
        mFagments.add(TechnicianDetailsContentFragment.newInstance());
        mFagments.add(technicianDetailsEvaluateFragment);
        tranVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count keeps every tab's fragment attached while swiping between
        // them.
        tranVp.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(tranVp);
        tranVp.setCurrentItem(0);
        // Only pull-to-refresh is enabled; load-more is switched off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reaches only the evaluation fragment, and it passes the activity's
                // refreshLayout field rather than the callback argument; the header data is not
                // reloaded here.
                technicianDetailsEvaluateFragment.onRefresh(refreshLayout);
            }
        });
        // The title image starts fully transparent and fades in as the app bar collapses.
        topImg.setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e("verticalOffset", Math.abs(verticalOffset) + "**" + appBarLayout.getTotalScrollRange());
                // Alpha is |offset| × 30 / total scroll range. With a 300 px range, 5 px of scroll
                // gives 5×30/300 = 0.5 and 10 px gives 1.0, so the fade finishes within the first
                // thirtieth of the collapse.
                float totalCount = Math.abs( verticalOffset * 1.0F)*30F;
                float percent = totalCount /appBarLayout.getTotalScrollRange();
                topImg.setAlpha(percent);
            }


        });
    }


    /**
     * Fills every header view from the bean. It runs on each successful fetch and each posted
     * event, so it has to stay repeatable: it rebuilds the tag views and the album adapter and
     * resets favorFlag every time.
     */
    public void setData(final HomeBean.MechanicListBean mechanicBean) {
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + mechanicBean.getAvatar(), photoImg, R.mipmap.default_bg, R.mipmap.default_bg);
        // The avatar is fetched twice: ImageManager loads it into the round view with default_bg
        // placeholders, and the worker below fetches it again for the blurred backdrop.
        final String uri = UrlAddress.URL + mechanicBean.getAvatar();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = FastBlurUtil.GetUrlBitmap(uri, 5);
                // The bitmap is produced off the main thread and handed back through
                // runOnUiThread, since views may only be touched from the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update if the view field is null by the time the worker
                        // finishes.
                        if (photoBgImg != null) {
                            photoBgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            photoBgImg.setImageBitmap(bmp);
                        }
                    }
                });
            }
        }).start();

        nikeTv.setText(mechanicBean.getNickname());
        // The width passed is the screen width less 30 dp; for example, a 1080 px screen at
        // density 3 gives 1080 − 90 = 990 px. The text collapses to two lines and shows its
        // animated suffixes in colorAccent.
        int mMaxWidth = getWindowManager().getDefaultDisplay().getWidth() - dp2px(this, 30);
        infoTv.initWidth(mMaxWidth);
        infoTv.setMaxLines(2);
        infoTv.setHasAnimation(true);
        //设置是否另起一行显示"全文"两个字，默认false不另起一行
        infoTv.setCloseInNewLine(false);
        //设置"全文"字样的颜色，默认颜色是蓝色
        infoTv.setOpenSuffixColor(getResources().getColor(R.color.colorAccent));
        //设置"收起"字样的颜色，默认颜色是蓝色
        infoTv.setCloseSuffixColor(getResources().getColor(R.color.colorAccent));

        // When CheckUtils rejects the introduction, the view is hidden instead of left blank.
        if (CheckUtils.checkStringNoNull(mechanicBean.getIntroduction())) {
            infoTv.setVisibility(View.VISIBLE);
            infoTv.setOriginalText(mechanicBean.getIntroduction());
        } else {
            infoTv.setVisibility(View.GONE);
        }
        // The percent value is concatenated into the label as received.
        similerTv.setText("人脸对比相似度" + mechanicBean.getRealPercent() + "%");
        guanzhuNumTv.setText(mechanicBean.getFans() + "");
        technicianTitleTv.setText(mechanicBean.getJobTitle());
        ratingBar.setNumStars(5);

        // The distance row shows only when a distance string exists; with a distance but no
        // position name, it shows the not-located label instead of the number.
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
        // A zero count shows the "<5单" label instead of 0; any other count gets 单 appended.
        if (mechanicBean.getOrderNumber() == 0) {
            numberTv.setText("<5单");
        } else {
            numberTv.setText(mechanicBean.getOrderNumber() + "单");
        }

        //技师标签
        List<String> tagList = mechanicBean.getTagList();
        // Tags get an empty click handler, so tapping them does nothing.
        flowLayout.setViews(tagList, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {

            }
        });
        // The grid appears only for a non-null, non-empty album, using three columns and a fresh
        // adapter on each call.
        if (mechanicBean.getAlbumList() != null && mechanicBean.getAlbumList().size() > 0) {
            photoRlv.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            photoRlv.setLayoutManager(gridLayoutManager);
            imageItemAdapter = new TechnicianDetailsImageItemAdapter(mechanicBean.getAlbumList(), mContext);
            photoRlv.setAdapter(imageItemAdapter);
            imageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Builds full URLs by prefixing UrlAddress.URL to every album entry, then
                    // opens the pager at the tapped slot; for example, tapping the second photo
                    // passes image_index 1.
                    ArrayList<String> pathList = new ArrayList<>();
                    for (int i = 0; i < mechanicBean.getAlbumList().size(); i++) {
                        pathList.add(UrlAddress.URL + mechanicBean.getAlbumList().get(i));
                    }
                    // 图片浏览器
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    // 图片url
                    intent.putExtra("image_urls", pathList);
                    // 图片下标
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            });
        } else {
            photoRlv.setVisibility(View.GONE);
        }


        // isResv picks which of the two string resources labels the service mode.
        if (mechanicBean.isResv()) { //是否预约
            orderStatusTv.setText(mContext.getResources().getString(R.string.technucian_text23));
        } else {
            orderStatusTv.setText(mContext.getResources().getString(R.string.technician_text27));
        }
        //是否收藏
        if (mechanicBean.isFavor()) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
        // Resynced from the server bean, which overrides the local flip made in onFollowSuccess.
        favorFlag = mechanicBean.isFavor();
    }

    /**
     * Runs after the presenter's follow request succeeds. It flips the flag and icon at once and
     * plays the animation only when becoming favored. It then refetches, so setData reconciles the
     * fan count and follow state with the server.
     */
    @Override
    public void onFollowSuccess() {
        favorFlag = !favorFlag;
        if (favorFlag) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
            loveImg.startAnimation(AnimationUtils.loadAnimation(this,R.anim.collect_anim));
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
        //收藏后刷新
        mPresenter.onGetData(mechanicId, lnglat);
    }


    //显示拨打电话确认窗口
    private void NormalcallPhone() {
        // Builds a confirm popup showing the merchant mobile and centers it over rootLv; any
        // exception raised while building or showing it is caught and ignored, so nothing appears.
        try {
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener3, mechanicListBean.getMerchantUserMobile(), mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.mine_address_text33));
            //显示窗口
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }
    }

    //拨打电话 进入拨号界面
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. In the shown code it runs only from the popup's confirm button, which is
        // opened after chat_tv has checked the bean and number.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mechanicListBean.getMerchantUserMobile());
        intent.setData(data);
        startActivity(intent);
    }

    //电话确认窗口点击事件
    View.OnClickListener onClickListener3 = new View.OnClickListener() {
        public void onClick(View v) {
            int i = v.getId();
            // Both buttons dismiss the popup; only the sure_tv id goes on to dial.
            if (i == R.id.cancel_tv) {
                if (dialogPopwindow != null) {
                    dialogPopwindow.dismiss();
                }

            } else if (i == R.id.sure_tv) {
                if (dialogPopwindow != null) {
                    dialogPopwindow.dismiss();
                }
                callPhone();     //拨打电话
            }
        }

    };

    /**
     * Every share callback is a no-op except onError, which logs the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyLog.e("share", throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Binds all eight view ids to one handler; the login flag is read on every click, even for
     * cases that never use it.
     */
    @OnClick({R.id.back_img, R.id.chat_tv, R.id.order_tv, R.id.love_lv, R.id.shop_lv, R.id.fwbz_lv, R.id.zizhi_renzheng_tv, R.id.right_icon})
    public void onViewClicked(View view) {
        //判断用户是否已经登陆
        boolean loginFlag = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        switch (view.getId()) {
            case R.id.back_img: //返回
                finish();
                break;
            // Does nothing until a bean has arrived; an empty number shows a toast instead of the
            // popup.
            case R.id.chat_tv: //立即电话
                if (mechanicListBean != null) {
                    if (CheckUtils.checkStringNoNull(mechanicListBean.getMerchantUserMobile())) {
                        NormalcallPhone();
                    } else {
                        MyToast.s("商户暂无电话");
                    }

                }
                break;
            // Checks run in order: logged in (otherwise the login screen opens with "1"), project
            // selected, technician online. Only then does PlaceOrderActivity start with both beans
            // as Parcelables.
            case R.id.order_tv: //立即预约
                if (loginFlag) {
                    if (selectProjectBean != null) {
                        // Either textual form of one, "1" or "1.0", counts as online; any other
                        // value shows the offline toast and returns.
                        if (!mechanicListBean.getOpenService().equals("1") && !mechanicListBean.getOpenService().equals("1.0")) {
                            MyToast.s("技师已下线");
                            return;
                        }
                        //携带选择技师的信息进入下一活动
                        Intent intentChat = new Intent(mContext, PlaceOrderActivity.class);
                        Bundle bundle = new Bundle();//实例化
                        bundle.putParcelable("projectBean", selectProjectBean);
                        bundle.putParcelable("mechanicBean", mechanicListBean);
                        intentChat.putExtras(bundle);
                        startActivity(intentChat);
                    } else {
                        MyToast.s(mContext.getResources().getString(R.string.home_text27));
                    }
                } else {
                    CommonUtils.startLogin(this, "1");
                }
                break;
            case R.id.love_lv: //收藏/取消收藏
                if (mechanicListBean == null) {
                    break;
                }
                // Sends the opposite of the current state, false to remove a favorite and true to
                // add one; the icon changes only once onFollowSuccess comes back.
                if (favorFlag) {
                    mPresenter.onFollowData(false, mechanicListBean.getId());
                } else {
                    mPresenter.onFollowData(true, mechanicListBean.getId());
                }

                break;
            case R.id.shop_lv: //进入店铺
                if (mechanicListBean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("shopTechType", 1); //技师Fragment的1
                // Opens the shop screen for the merchant that owns this technician.
                intent.putExtra("merchantId", mechanicListBean.getMerchantId());
                startActivity(intent);
                break;
            case R.id.zizhi_renzheng_tv:    //资质认证
                if (mechanicListBean == null) {
                    break;
                }
                // Passes both certificate statuses and both image paths to the qualification
                // screen.
                Intent intentZizhiSelect = new Intent(mContext, ZizhiSelectActivity.class);
                intentZizhiSelect.putExtra("jiankangStatus", mechanicListBean.getHealthCardStatus());
                intentZizhiSelect.putExtra("jishiStatus", mechanicListBean.getWorkingCardStatus());
                intentZizhiSelect.putExtra("jiangkangPath", mechanicListBean.getHealthCard());
                intentZizhiSelect.putExtra("jishiPath", mechanicListBean.getWorkingCard());
                startActivity(intentZizhiSelect);
                break;
            case R.id.fwbz_lv:  //服务保障
                // Needs no bean, so it works before data arrives.
                startActivity(new Intent(mContext, PtdbRollImageActivity.class));
                break;
            case R.id.right_icon:   //标题栏分享
                // Builds a web share card with the launcher icon as thumbnail and a fixed title
                // and description, then sends it to WeChat with shareListener as the callback.
                UMImage image = new UMImage(mContext, R.mipmap.ic_launcher); //资源文件
                BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
                UMWeb web = new UMWeb("http://www.app.example");            //想点开后跳转的url
                web.setTitle("分享一个实用的app");                     //标题
                web.setThumb(image);                                    //缩略图
                web.setDescription("非常方便");                         //描述

                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)           //传入平台
                        .withMedia(web)                             //分享的网页
                        .setCallback(shareListener)                 //回调监听器
                        .share();
                break;
        }
    }


    /**
     * Delivered on the main thread so setData can touch views; a null bean is ignored, and any
     * other bean replaces the stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBean.MechanicListBean mechanicBean) {
        if (mechanicBean != null) {
            mechanicListBean = mechanicBean;
            if (mechanicListBean != null) {
                setData(mechanicListBean);
            }
        }

    }


    /**
     * Serves the pre-built fragment list to the pager, and the tab layout reads its labels from
     * getPageTitle.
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
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }


    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // Rounds half away from zero. At density 3, 10.2 dp gives 30.6 + 0.5 → 31, and −10.2 dp
        // gives −31; negatives are mirrored so the +0.5 does not pull them toward zero.
        float scale = context.getResources().getDisplayMetrics().density;
        if (dpValue < 0) {
            return -(int) (-dpValue * scale + 0.5F);
        }
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Left empty; the request is made in initViews instead.
     */
    @Override
    protected void loadData() {

    }


    /**
     * Failures are ignored, so the views keep whatever was last set.
     */
    @Override
    public void onFail(int code) {

    }

    @Override
    public void onDataSuccess(HomeBean.MechanicListBean mechanicListBean) {
        // The bean is stored before setData so the click handlers act on the same data that is on
        // screen.
        this.mechanicListBean = mechanicListBean;
        setData(mechanicListBean);
    }
}
