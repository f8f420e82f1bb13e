/*
 * Shows one technician's profile and lets the user act on it. initViews reads the "id" extra and
 * the stored "lnglat" string, asks the presenter to load that mechanic, and builds a three-page
 * ViewPager of project, evaluation and content fragments. The presenter's onDataSuccess callback,
 * and any MechanicListBean posted on EventBus, store the bean in mechanicListBean and render it
 * through setData. The click handlers then read that bean to open the shop, toggle follow, dial
 * the merchant or start an order, while favorFlag carries the follow state between setData and
 * onFollowSuccess. The tab row and the pager's page listener keep the highlighted tab in step with
 * the visible page.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.alneto.motwonhomeyh.view.PersonalScrollView;
import com.alneto.motwonhomeyh.view.WrapContentHeightViewPager;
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
 * Implements the contract view so the presenter can hand back the loaded mechanic, a failure code
 * and the result of a follow request.
 */
public class TechnicianDetailsActivity  extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView{
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.love_img)
    ImageView loveImg;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.love_lv)
    LinearLayout loveLv;
    @BindView(R.id.chat_tv)
    TextView chatTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.photo_img)
    RoundedImageView photoImg;
    @BindView(R.id.nike_tv)
    TextView nikeTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.technician_title_tv)
    TextView technicianTitleTv;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.menu_tv1)
    TextView menuTv1;
    @BindView(R.id.menu_img1)
    ImageView menuImg1;
    @BindView(R.id.menu_lv1)
    LinearLayout menuLv1;
    @BindView(R.id.menu_tv2)
    TextView menuTv2;
    @BindView(R.id.menu_img2)
    ImageView menuImg2;
    @BindView(R.id.menu_lv2)
    LinearLayout menuLv2;
    @BindView(R.id.menu_tv3)
    TextView menuTv3;
    @BindView(R.id.menu_img3)
    ImageView menuImg3;
    @BindView(R.id.nestScrollView)
    PersonalScrollView nestScrollView;
    @BindView(R.id.photo_rlv)
    RecyclerView photoRlv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.tran_vp)
    WrapContentHeightViewPager tranVp;

    @BindView(R.id.share_tv)
    TextView shareTv;

    /**
     * Replaced with a new adapter each time setData runs with a non-empty album.
     */
    TechnicianDetailsImageItemAdapter imageItemAdapter;

    /**
     * Holds the pager pages in index order: project list at 0, evaluations at 1 and content at 2.
     * The tab clicks and MyPagerChangeListener both rely on this order.
     */
    private ArrayList<Fragment> mFagments=new ArrayList<Fragment>();
    private String[] mTitles=new String[3];

    TabFragmentPagerAdapter adapter;

    /**
     * Mirrors the server's follow state. setData copies it from the bean, onFollowSuccess flips
     * it, and the love_lv click reads it to decide between follow and unfollow.
     */
    private boolean favorFlag=false;

    /**
     * Stays null until onDataSuccess or onEvent delivers a bean. While it is null, the shop and
     * follow clicks break out early and the chat click does nothing.
     */
    HomeBean.MechanicListBean mechanicListBean;

    /**
     * Holds the most recent confirm dialog built by NormalcallPhone, so onClickListener3 can
     * dismiss it.
     */
    DialogPopwindow dialogPopwindow;

    // 师傅ID
    String mechanicId;
    // 服务
    ProjectBean selectProjectBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details;
    }


    @Override
    protected void initViews() {

        // Registers this activity so onEvent receives MechanicListBean posts on the main thread.
        EventBus.getDefault().register(this);

        initTitle(true,true,mContext.getResources().getString(R.string.technucian_text06),true,mContext.getResources().getString(R.string.home_text18));
        // The id is null when the extra is absent. In that case no load request is sent, but the
        // fragments below still receive the null id.
        mechanicId=getIntent().getStringExtra("id");

        // Falls back to an empty string when no location has been saved; the value goes to the
        // presenter along with the id.
        String lng_lat= BaseApplication.mSharedPrefConfigUtil.getString("lnglat","");

        if (mechanicId!=null){
            mPresenter.onGetData(mechanicId, lng_lat);

        }

        // 评分条高度与星星图片一致
        int height=BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true).getHeight();
        // Decodes the star bitmap only to read its pixel height. The cast assumes the RatingBar
        // sits in a RelativeLayout and would throw ClassCastException otherwise.
        RelativeLayout.LayoutParams ve1= (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        ve1.width= RelativeLayout.LayoutParams.WRAP_CONTENT;
        ve1.height =height;
        ratingBar.setLayoutParams(ve1);
        // The rating is fixed at five here; setData later sets only the star count, not the
        // rating.
        ratingBar.setRating(5.0f);

        // Filled in the same order as the fragments added below.
        mTitles[0] = getResources().getString(R.string.technucian_text04);
        mTitles[1] = "评价";
        mTitles[2] = getResources().getString(R.string.technucian_text05);


        Fragment itme1=TechnicianDetailsProjectFragment.newInstance(mechanicId);
        mFagments.add(itme1);

        Fragment itme2=TechnicianDetailsEvaluateFragment.newInstance(mechanicId);
        mFagments.add(itme2);

        Fragment itme3=TechnicianDetailsContentFragment.newInstance();
        mFagments.add(itme3);


        // Maps each page the user swipes to back onto the tab highlight; see
        // MyPagerChangeListener.
        tranVp.setOnPageChangeListener(new MyPagerChangeListener());

        adapter=new TabFragmentPagerAdapter(getSupportFragmentManager(),mFagments);

        tranVp.setAdapter(adapter);

        tranVp.setCurrentItem(0);
    }


    /**
     * Left empty because loading starts in initViews once the id is known.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onDataSuccess(HomeBean.MechanicListBean  mechanicBean) {

        // The click handlers read this field. The shop and follow clicks do nothing while it is
        // still null.
        mechanicListBean=mechanicBean;

        setData(mechanicBean);
    }


    /**
     * The error code is ignored, so the views keep their defaults and mechanicListBean keeps
     * whatever it already held.
     */
    @Override
    public void onFail(int code) {

    }

    /**
     * Fills the header, tags, album and status from the bean. Both onDataSuccess and onEvent call
     * it, so it can run more than once, and each run rebuilds the album adapter and resets
     * favorFlag.
     */
    public void setData(HomeBean.MechanicListBean  mechanicBean){

        // The avatar path is relative, so the base URL is prepended; default_bg serves as both the
        // placeholder and the error image.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+mechanicBean.getAvatar(),photoImg, R.mipmap.default_bg,R.mipmap.default_bg);

        nikeTv.setText(mechanicBean.getNickname());
        infoTv.setText(mechanicBean.getIntroduction());
        technicianTitleTv.setText(mechanicBean.getJobTitle());

        ratingBar.setNumStars(5);


        // 距离
        if (CheckUtils.checkStringNoNull(mechanicBean.getDistanceKm())){
            // The distance row appears only when getDistanceKm is non-empty. For example, "3.2"
            // with a position name shows "3.2km", while the same distance with an empty position
            // name shows "未定位".
            distanceTv.setVisibility(View.VISIBLE);
            if (CheckUtils.checkStringNoNull(mechanicBean.getPositionName())){
                distanceTv.setText(mechanicBean.getDistanceKm() + "km");
            }else{
                distanceTv.setText("未定位");
            }
        }else{
            distanceTv.setVisibility(View.GONE);
        }


        // 接单数
        if(mechanicBean.getOrderNumber() == 0){
            // Zero orders is shown as "<5单" rather than "0单"; 12 orders shows "12单".
            numberTv.setText("<5单");
        }else{
            numberTv.setText(mechanicBean.getOrderNumber() + "单");
        }

        // 标签
        List<String>tagList=mechanicBean.getTagList();


        // The item listener is empty, so the tags are display-only.
        flowLayout.setViews(tagList, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
            }
        });

        // 作品
        if(mechanicBean.getAlbumList() != null && mechanicBean.getAlbumList().size() > 0){
            photoRlv.setVisibility(View.VISIBLE);
            // Lays the album out in a three-column grid.
            photoRlv.setLayoutManager(new GridLayoutManager(mContext,3));
            imageItemAdapter=new TechnicianDetailsImageItemAdapter(mechanicBean.getAlbumList(),mContext);
            photoRlv.setAdapter(imageItemAdapter);

            imageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Uses the mechanicBean captured when setData ran, not the current field. It
                    // rebuilds the full URL list on every tap and passes the tapped index, so
                    // tapping the second of four images opens the viewer at index 1.
                    ArrayList<String> photoUrls = new ArrayList<String>();
                    for (int i = 0; i < mechanicBean.getAlbumList().size(); i++) {
                        photoUrls.add(UrlAddress.URL+mechanicBean.getAlbumList().get(i));
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", photoUrls);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            });

        }else{
            photoRlv.setVisibility(View.GONE);
        }

        // 接单状态
        if (mechanicBean.isResv()){
            // isResv chooses between the two order-status strings.
            orderStatusTv.setText(mContext.getResources().getString(R.string.technucian_text23));
        }else{
            orderStatusTv.setText(mContext.getResources().getString(R.string.technician_text27));
        }

        if (mechanicBean.isFavor()){
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
        }else{
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
        // Overwrites any local toggle with the server's value each time the data is rendered.
        favorFlag=mechanicBean.isFavor();

    }

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new TechnicianDetailsPresenter(mContext);
    }

    /**
     * Reads the login flag on every click, but only the order click uses it.
     */
    @OnClick({R.id.shop_tv, R.id.love_lv, R.id.chat_tv, R.id.order_tv, R.id.menu_lv1, R.id.menu_lv2, R.id.menu_lv3,R.id.share_tv})
    public void onViewClicked(View view) {


        boolean isLogin=BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG",false);

        switch (view.getId()) {
            case R.id.shop_tv:
                // 查看师傅所属商户
                if (mechanicListBean==null) break;
                Intent intent=new Intent(mContext, ShopDetailsActivity.class);
                // ShopDetailsActivity receives shopTechType 1 and the merchant id taken from the
                // loaded mechanic.
                intent.putExtra("shopTechType",1);
                intent.putExtra("merchantId",mechanicListBean.getMerchantId());
                startActivity(intent);


                break;
            case R.id.love_lv:
                // 关注
                if (mechanicListBean==null) break;
                // Sends the opposite of the current state: false asks to unfollow and true asks to
                // follow. The icon and favorFlag change only when onFollowSuccess comes back.
                if (favorFlag){
                    mPresenter.onFollowData(false,mechanicListBean.getId());

                }else{
                    mPresenter.onFollowData(true,mechanicListBean.getId());
                }

                break;
            case R.id.chat_tv:
                // 联系 商商户
                if (mechanicListBean!=null){
                    // An empty mobile number shows a toast instead of the confirm dialog.
                    if (CheckUtils.checkStringNoNull(mechanicListBean.getMerchantUserMobile())){
                        NormalcallPhone() ;
                    }else {
                        MyToast.s("商户暂无电话");
                    }
                }


                break;
            case R.id.order_tv:// 下单
               // A user who is not logged in is sent to login with "1". A logged-in user without a
               // selected project sees the home_text27 toast. Otherwise both parcelables are
               // bundled, and mechanicBean is null if the data never loaded.
               if (isLogin){
                   if (selectProjectBean!=null){

                       Intent intent1=new Intent(mContext, PlaceOrderActivity.class);
                       Bundle bundle=new Bundle();
                       bundle.putParcelable("projectBean",selectProjectBean);
                       bundle.putParcelable("mechanicBean",mechanicListBean);

                       intent1.putExtras(bundle);
                       startActivity(intent1);
                   }else{
                       MyToast.s(mContext.getResources().getString(R.string.home_text27));
                   }

               }else {
                   CommonUtils.startLogin(this,"1");
               }
                break;

            case R.id.right_text:
                // 分享
                UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);

               String uid=BaseApplication.mSharedPrefConfigUtil.getString("id ","");

                // Builds the download link from the stored uid with fixed client and device query
                // values.
                String shareUrl= UrlAddress.URL+"/f/page/redirectDownload?uid="+uid+"&client=customer&device=android";

             UMWeb web = new UMWeb(shareUrl);//连接地址

                web.setTitle("分享一个实用的app");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("非常方便");//描述

                // Shares the link to WeChat with the launcher icon as its thumbnail, and the
                // outcome goes to shareListener.
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener).share();

                break;

            case R.id.menu_lv1:

                // The first tab shows page 0 and highlights its own text and indicator.
                tranVp.setCurrentItem(0);
                menuTv1.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                menuTv2.setTextColor(mContext.getResources().getColor(R.color.text_color));
                menuTv3.setTextColor(mContext.getResources().getColor(R.color.text_color));

                menuImg1.setVisibility(View.VISIBLE);
                menuImg2.setVisibility(View.INVISIBLE);
                menuImg3.setVisibility(View.INVISIBLE);

                break;
            case R.id.menu_lv2:
                // The second tab shows page 2 and the third tab shows page 1. onPageSelected uses
                // the same pairing, so tapping and swiping give the same highlight.
                tranVp.setCurrentItem(2);
                menuTv1.setTextColor(mContext.getResources().getColor(R.color.text_color));
                menuTv2.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                menuTv3.setTextColor(mContext.getResources().getColor(R.color.text_color));

                menuImg1.setVisibility(View.INVISIBLE);
                menuImg2.setVisibility(View.VISIBLE);
                menuImg3.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_lv3:

                tranVp.setCurrentItem(1);
                menuTv3.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                menuTv2.setTextColor(mContext.getResources().getColor(R.color.text_color));
                menuTv1.setTextColor(mContext.getResources().getColor(R.color.text_color));

                menuImg1.setVisibility(View.INVISIBLE);
                menuImg3.setVisibility(View.VISIBLE);
                menuImg2.setVisibility(View.INVISIBLE);
                break;
        }
    }

    // 关注成功
    @Override
    public void onFollowSuccess() {
        // Flips the local state only after the server confirms. collect_anim plays only on the
        // change to followed.
        favorFlag=!favorFlag;
        if (favorFlag){
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
            Animation animation= AnimationUtils.loadAnimation(this,R.anim.collect_anim);
            loveImg.startAnimation(animation);
        }else{
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
    }

    /**
     * Runs on the main thread for each posted MechanicListBean; a null event is ignored, and any
     * other replaces the stored bean and re-renders the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBean.MechanicListBean mechanicBean) {

        if (mechanicBean != null) {

            mechanicListBean=mechanicBean;
            if (mechanicBean!=null){
                setData(mechanicBean);
            }

        }
    }

    /**
     * Keeps the tab highlight in step when the user swipes: page 0 highlights tab 1, page 1
     * highlights tab 3, and page 2 highlights tab 2, matching the tab click handlers.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    tranVp.setCurrentItem(0);
                    menuTv1.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                    menuTv2.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    menuTv3.setTextColor(mContext.getResources().getColor(R.color.text_color));

                    menuImg1.setVisibility(View.VISIBLE);
                    menuImg2.setVisibility(View.INVISIBLE);
                    menuImg3.setVisibility(View.INVISIBLE);

                    break;
                case 1:
                    tranVp.setCurrentItem(1);
                    menuTv3.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                    menuTv2.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    menuTv1.setTextColor(mContext.getResources().getColor(R.color.text_color));

                    menuImg1.setVisibility(View.INVISIBLE);
                    menuImg3.setVisibility(View.VISIBLE);
                    menuImg2.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tranVp.setCurrentItem(2);
                    menuTv1.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    menuTv2.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                    menuTv3.setTextColor(mContext.getResources().getColor(R.color.text_color));

                    menuImg1.setVisibility(View.INVISIBLE);
                    menuImg2.setVisibility(View.VISIBLE);
                    menuImg3.setVisibility(View.INVISIBLE);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }



    /**
     * Builds a confirm popup from onClickListener3, the merchant mobile and the cancel and confirm
     * labels, then centers it over rootLv. Any exception while building or showing it is
     * swallowed, so no popup appears and no error is shown.
     */
    private void NormalcallPhone() {
        try {
            dialogPopwindow=new DialogPopwindow(mContext,
                    onClickListener3,
                    mechanicListBean.getMerchantUserMobile(),
                    mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.mine_address_text33));

            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Both buttons dismiss the popup when one exists, and only sure_tv goes on to callPhone.
     */
    View.OnClickListener onClickListener3=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    if (dialogPopwindow!=null){
                        dialogPopwindow.dismiss();
                    }

                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow!=null){
                        dialogPopwindow.dismiss();
                    }
                    callPhone();
                    break;

            }


        }
    } ;

    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user still has to press
     * call, so the CALL_PHONE permission is not needed.
     */
    public void callPhone() {
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + mechanicListBean.getMerchantUserMobile()));
        startActivity(phoneIntent);
    }


    /**
     * Only onError acts, logging the failure message under the "share" tag; the start, success and
     * cancel callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyLog.e("share",t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

}
