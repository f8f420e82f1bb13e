/*
 * Home screen: resolves the current city from shared preferences and asks HomePresenter for home
 * data, which fills the banner. It also shows two technician tabs whose refreshes are routed by
 * the int field type. A pull-to-refresh re-reads the city. When no city is known, it requests
 * location and storage permissions and polls every 3 s through mHandler and r until a city
 * appears, then pushes it to the visible tab. Separate dialogs cover denied permissions, disabled
 * notifications (checked 3 s after initViews), city switching and phone calls.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.BannerImgAdapter;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeContract;
import com.alneto.motwonhomeyh.businessmodel.home.CitySelectListActivity;
import com.alneto.motwonhomeyh.businessmodel.home.DoorService2Activity;
import com.alneto.motwonhomeyh.businessmodel.home.DoorServiceActivity;
import com.alneto.motwonhomeyh.businessmodel.home.DoorServiceTypeActivity;
import com.alneto.motwonhomeyh.businessmodel.home.HomeTechnicianFragment;
import com.alneto.motwonhomeyh.businessmodel.home.HomeYhjActivity;
import com.alneto.motwonhomeyh.businessmodel.home.WeatherActivity;
import com.alneto.motwonhomeyh.businessmodel.home.WebViewActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyBalanceActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomePresenter;
import com.alneto.motwonhomeyh.businessmodel.shop.ShopHomeActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {

    @BindView(R.id.location_tv)
    TextView locationTv;

    @BindView(R.id.root_lv)
    RelativeLayout rootLv;
    @BindView(R.id.banners)
    LMBanners banners;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Index i here pairs with mTitles[i]: index 0 is technicianJianFragment and index 1 is
     * technicianSuFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * getPageTitle indexes this array directly, so mFragments must never hold more than two
     * entries.
     */
    private final String[] mTitles = new String[2];
    HomeTechnicianFragment technicianSuFragment, technicianJianFragment, technicianYuFragment;
    /**
     * locationStr holds the located "CITY" preference and selectLocationStr the user-chosen
     * "SELECT_CITY"; setCity derives locationCity from them.
     */
    String locationStr, selectLocationStr;
    private String locationCity = "";
    /**
     * Static, so it outlives this fragment instance and is shared by every instance. It stays null
     * until the first non-null onSuccess, and the city-list screens are only opened once it is
     * set.
     */
    public static HomeBean homeBeanData;
    DialogPopwindow dialogPopwindow;
    DialogPopwindow dialogCityPopwindow;
    private DialogPopwindow dialogNoticePopwindow;
    /**
     * Set to true when a refresh finds a known city; the permission callback updates the city
     * label only while it is false.
     */
    public boolean selectFlag;
    /**
     * Tab code: 2 means page 0, 0 means page 1, and 1 routes refreshes to the presenter instead.
     * It starts at 2 to match setCurrentItem(0).
     */
    private int type = 2;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected void initViews() {
        // Message 0 is handled by handler, which checks after 3000 ms whether notifications are
        // enabled.
        handler.sendEmptyMessageDelayed(0, 3000);
        setCity();
        locationTv.setText(locationCity);
        ViewGroup.LayoutParams layoutParams = banners.getLayoutParams();
        // Uses raw pixels. For example, a 1080 px wide screen gives (1080 - 30) / 3 = 350 px of
        // banner height.
        layoutParams.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 30) / 3;
        banners.setLayoutParams(layoutParams);
        // The first request may carry the "CITY" fallback value when no city has been located or
        // selected yet.
        mPresenter.onGetHomeData(locationCity);
        refresh.autoRefresh();
        refresh.setEnableLoadmore(false);
        // The listener dereferences technicianJianFragment and technicianSuFragment, which are
        // assigned only further down, so it must not fire before that.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The city is re-read on every pull, so a city chosen or located since the last
                // refresh is picked up.
                setCity();
                if (!locationCity.equals("未知")) {
                    locationTv.setText(locationCity);
                    selectFlag = true;
                    if (type == 1) {
                        mPresenter.onGetHomeData(locationCity);
                    } else if (type == 2) {
                        // For types 2 and 0 this fragment never calls finishRefresh itself; the
                        // refresh layout is passed to the child fragment instead.
                        technicianJianFragment.onUpdateOtherData(refresh, locationCity);
                    } else if (type == 0) {
                        technicianSuFragment.onUpdateOtherData(refresh, locationCity);
                    }
                } else {
                    // The city is still unknown: ask for permissions, and fetch home data with an
                    // empty city if the presenter path is active.
                    selectFlag = false;
                    rxPermissionTest();
                    if (type == 1) {
                        mPresenter.onGetHomeData("");
                    } else if (type == 2) {
                        technicianJianFragment.onUpdateOtherData(refresh, locationCity);
                    } else if (type == 0) {
                        technicianSuFragment.onUpdateOtherData(refresh, locationCity);
                    }
                }
            }
        });
        mTitles[0] = "今日推荐";
        mTitles[1] = "新人推荐";
        // The second argument uses the same codes as type: 0 for the second page and 2 for the
        // first.
        technicianSuFragment = HomeTechnicianFragment.getInstance(locationCity, 0);
        technicianJianFragment = HomeTechnicianFragment.getInstance(locationCity, 2);
        mFragments.add(technicianJianFragment);
        mFragments.add(technicianSuFragment);
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Keeps both tabs alive, so switching tabs does not recreate the child fragments.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Translates the page index into the tab code that the refresh listener and
                // setCity(String) switch on.
                if (position == 0) {
                    type = 2;
                } else if (position == 1) {
                    type = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //获取城市名称
    public void setCity() {
        // A non-empty selected city wins over the located one. For example, with SELECT_CITY empty
        // and CITY absent, locationCity becomes the "CITY" fallback value.
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        if (CheckUtils.checkStringNoNull(selectLocationStr)) locationCity = selectLocationStr;
        else locationCity = locationStr;
    }

    private void rxPermissionTest() {
        RxPermissions mRxPermissions = new RxPermissions(HomeFragment.this);
        // RxPermissions emits a single Boolean that is true only when all three permissions are
        // granted.
        mRxPermissions.request(

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    setCity();
                    // Skipped when a refresh has already shown a known city, so the label is not
                    // overwritten.
                    if (!selectFlag) {
                        locationTv.setText(locationCity);
                        if (!locationCity.equals("未知")) {
                            setCity(locationCity);
                        } else {
                            // Removing before posting keeps at most one polling loop of r running.
                            mHandler.removeCallbacks(r);
                            mHandler.post(r);
                        }
                    }
                } else {
                    // On denial, a dialog is shown whose confirm button (see onClickListener) asks
                    // again.
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.home_perssion_text), "", mContext.getResources().getString(R.string.home_perssion_text02));
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * Only the confirm button is handled: it re-requests permissions and closes the dialog. Other
     * clicks do nothing here.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sure_tv:
                    rxPermissionTest();
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Created at field initialisation, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    Handler mHandler = new Handler();
    /**
     * Polls every 3000 ms until the city is no longer the "CITY" fallback value. It then calls
     * setCity(String) once and stops rescheduling. When locationTv is null it does nothing and
     * stops.
     */
    Runnable r = new Runnable() {
        @Override
        public void run() {
            if (locationTv != null) {
                setCity();
                locationTv.setText(locationCity);
                if (!locationCity.equals("未知")) {
                    setCity(locationCity);
                } else {
                    mHandler.postDelayed(this, 3000);
                }
            }
        }
    };

    /**
     * Handles only what == 0: if notifications are disabled, it shows the settings prompt.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    boolean isOpenNotifi = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
                    if (!isOpenNotifi) {
                        NormalDialogStyleOne();
                    }
                    break;
            }
        }
    };


    /**
     * Reads mFragments and mTitles directly, so the page count and titles follow those fields.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner auto-scroll timer is stopped while paused, restarted in onResume and cleared
        // in onDestroy.
        if (banners != null) {
            banners.stopImageTimerTask();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (banners != null) {
            banners.startImageTimerTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banners != null) {
            banners.clearImageTimerTask();
        }
    }

    /**
     * A null result is ignored entirely, and in that case the refresh is not finished here.
     */
    @Override
    public void onSuccess(HomeBean homeBean) {
        if (homeBean != null) {
            homeBeanData = homeBean;
            // A new adapter is built on every success, replacing the previous banner content.
            BannerImgAdapter adapter = new BannerImgAdapter(mContext);
            banners.setAdapter(adapter, homeBean.getBannerList());
            adapter.setBannerInterface(new BannerImgAdapter.BannerInterface() {
                @Override
                public void onItem(int position) {
                    // Only banner positions 1 and 3 open a page; taps on any other position do
                    // nothing.
                    if (position == 1) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("title", "发布职位");
                        intent.putExtra("url", UrlAddress.URL + UrlAddress.NONGBUWEB);
                        startActivity(intent);
                    } else if (position == 3) {
                        Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                        intent.putExtra("title", "商户入驻");
                        intent.putExtra("url", UrlAddress.URL + UrlAddress.SHANGHURUZHU);
                        startActivity(intent);
                    }
                }
            });
            // No page of type 1 is built, so nothing is assigned to technicianYuFragment.
            if (technicianYuFragment != null) {
                technicianYuFragment.onUpdateYuData(homeBean.getMechanicList());
            }
            if (refresh != null) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {
    }

    /**
     * The city argument goes only to the visible tab's fragment, while locationCity is re-read
     * from preferences. Type 1 has no branch, so in that case only autoRefresh runs.
     */
    public void setCity(String city) {
        setCity();
        refresh.autoRefresh();
        if (type == 2) {
            technicianJianFragment.setSwitchCity(city, refresh);
        } else if (type == 0) {
            technicianSuFragment.setSwitchCity(city, refresh);
        }
    }

    /**
     * Shows the switch-city prompt only when locationCity equals the located city, meaning no
     * different city has been selected. Any exception while building or showing the popup is
     * swallowed.
     */
    public void CurrentCityDialog() {
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        if (locationCity.equals(locationStr)) {
            try {
                dialogCityPopwindow = new DialogPopwindow(mContext, onClickListener4, mContext.getResources().getString(R.string.home_text37), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text17));
                dialogCityPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Listener for the notification prompt: confirm opens the app settings through
     * CommonUtils.goToSetInfo, and both buttons close the prompt.
     */
    View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogNoticePopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    CommonUtils.goToSetInfo(mContext);
                    dialogNoticePopwindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Listener for the city prompt: confirm opens the city list only once home data exists, and
     * the dialog is dismissed either way.
     */
    View.OnClickListener onClickListener4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogCityPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    // Opening and hot city lists come from the last successful home response.
                    if (homeBeanData != null) {
                        Intent intent = new Intent(mContext, CitySelectListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("cityList", homeBeanData.getOpeningCityList());
                        bundle.putStringArrayList("hotCityList", homeBeanData.getHotCityList());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    dialogCityPopwindow.dismiss();
                    break;
            }
        }
    };

    /**
     * 提示前往应用的设置界面开启通知
     */
    private void NormalDialogStyleOne() {
        try {
            // Kept in its own field, apart from the permission and call dialogs.
            dialogNoticePopwindow = new DialogPopwindow(mContext, onClickListener2, mContext.getResources().getString(R.string.notice_info), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text17));
            dialogNoticePopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception E) {

        }
    }

    @Override
    public void onFail() {
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    /**
     * kefuPhone is dialled for callType 1 and ruzhuPhone for callType 0.
     */
    String kefuPhone = "13000000001";
    String ruzhuPhone = "13000000002";

    /**
     * Handles every home shortcut. The local intent declared in the first case stays in scope for
     * the later cases of the switch.
     */
    @OnClick({R.id.door_service_img, R.id.zmhhr_img, R.id.weath_tv,R.id.shrz_img,R.id.kefu_img,R.id.crzy_lv, R.id.kfzx_lv, R.id.amtn_lv, R.id.mrwx_lv, R.id.ljzx_lv, R.id.recharge_img, R.id.fwxm_lv, R.id.mjmj_lv, R.id.location_tv, R.id.shop_lv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fwxm_lv:
                Intent intent = new Intent(mContext, DoorService2Activity.class);
                intent.putExtra("typeposition", 0);
                startActivity(intent);
                break;
            case R.id.shrz_img:
                // callType must be set before NormalcallPhone, and callPhone reads it again after
                // the user confirms.
                callType = 0;
                NormalcallPhone();
                break;
            case R.id.crzy_lv:
                intent = new Intent(mContext, DoorServiceTypeActivity.class);
                intent.putExtra("projectType", "采耳足浴");
                startActivity(intent);
                break;
            case R.id.kfzx_lv:
            case R.id.kefu_img:
                callType = 1;
                NormalcallPhone();
                break;
            case R.id.amtn_lv:
                intent = new Intent(mContext, DoorServiceTypeActivity.class);
                intent.putExtra("projectType", "按摩推拿");
                startActivity(intent);
                break;
            case R.id.mrwx_lv:
                intent = new Intent(mContext, DoorServiceTypeActivity.class);
                intent.putExtra("projectType", "美容纹绣");
                startActivity(intent);
                break;
            case R.id.mjmj_lv:
                intent = new Intent(mContext, DoorServiceTypeActivity.class);
                intent.putExtra("projectType", "美睫美甲");
                startActivity(intent);
                break;
            case R.id.ljzx_lv:
                startActivity(new Intent(mContext, HomeYhjActivity.class));
                break;
            case R.id.recharge_img:
                // Without the LOGINFLAG preference, the user is sent to login instead of the
                // balance screen.
                if (BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false))
                    startActivity(new Intent(mContext, MyBalanceActivity.class));
                else CommonUtils.startLogin(getActivity(), "1");
                break;
            case R.id.location_tv:
                // Does nothing until home data has loaded, because the city lists come from
                // homeBeanData.
                if (homeBeanData != null) {
                    Intent intent2 = new Intent(mContext, CitySelectListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("cityList", homeBeanData.getOpeningCityList());
                    bundle.putStringArrayList("hotCityList", homeBeanData.getHotCityList());
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }
                break;
            case R.id.door_service_img:
                startActivity(new Intent(mContext, DoorServiceActivity.class));
                break;
            case R.id.shop_lv:
                startActivity(new Intent(mContext, ShopHomeActivity.class));
                break;
            case R.id.weath_tv:
                // The weather screen opens only for a known city; otherwise a toast is shown.
                setCity();
                if (locationCity.equals("未知")) {
                    MyToast.s(mContext.getResources().getString(R.string.home_text35));
                } else {
                    startActivity(new Intent(mContext, WeatherActivity.class));
                }
                break;
            case R.id.zmhhr_img:
                Intent intent3 = new Intent(mContext, WebViewActivity.class);
                intent3.putExtra("title", "发布职位");
                intent3.putExtra("url", UrlAddress.URL + UrlAddress.NONGBUWEB);
                startActivity(intent3);
                break;
        }
    }


    /**
     * Only 0 and 1 map to a number; any other value leaves the dialled number empty.
     */
    private int callType = 0;//打电话的类型

    /**
     * Listener for the call dialog: confirm closes the dialog and then dials, and cancel only
     * closes it.
     */
    View.OnClickListener onClickListener3 = new View.OnClickListener() {
        @Override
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


    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. For
     * example, callType 1 produces "tel:" followed by kefuPhone.
     */
    public void callPhone() {
        String phone = "";
        if (callType == 0) {
            phone = ruzhuPhone;
        } else if (callType == 1) {
            phone = kefuPhone;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);

    }

    /**
     * Shows a confirmation dialog carrying the chosen number. It reuses the dialogPopwindow field
     * that the permission dialog also uses, and failures while showing are swallowed.
     */
    private void NormalcallPhone() {
        String phone = "";
        if (callType == 0) {
            phone = ruzhuPhone;
        } else if (callType == 1) {
            phone = kefuPhone;
        }

        try {
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener3, "呼叫  " + phone, mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text33));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }
    }
}
