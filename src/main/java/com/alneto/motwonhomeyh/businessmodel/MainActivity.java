/*
 * Hosts the app's five bottom tabs, each backed by a fragment that is created on its first
 * selection and afterwards only hidden and shown inside the single id_content container. Taps on
 * the tabs and on the protruding image go through onViewClicked to setSelect, which returns every
 * tab to its unselected look, hides all existing fragments, highlights the chosen tab and commits
 * one transaction. The order and mine tabs open a NotLoginPopupwindow when the LOGINFLAG
 * preference is false, and closing that popup switches back to tab 0. Main-thread EventBus
 * handlers pass city, map-location, order and login results to whichever fragments already exist.
 * The presenter's channel callback stores FIRST_LOGIN, which stops the channel upload in initViews
 * on later launches.
 */
package com.alneto.motwonhomeyh.businessmodel;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.eventbus.CitySelectSucessEventBus;
import com.alneto.motwonhomeyh.bean.eventbus.LoginSuccessEventBus;
import com.alneto.motwonhomeyh.bean.eventbus.MapLocationSelectSuccessEventBus;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.center.MapTechnicianListFragment;
import com.alneto.motwonhomeyh.businessmodel.contract.MainContract;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.HomeFragment;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.MineFragment;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.OrderFragment;
import com.alneto.motwonhomeyh.businessmodel.main_fragment.TechnicianFragment;
import com.alneto.motwonhomeyh.businessmodel.presenter.MainPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.popupwindow.NotLoginPopupwindow;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.CustomUpdateParser;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.utils.RongConnectUtil;
import com.xuexiang.xupdate.XUpdate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements RongConnectUtil.RongInterface, MainContract.mainView{

    /**
     * Tab index last chosen by a click: 0 home, 1 technician, 2 map technician list, 3 orders, 4
     * mine. Only onViewClicked writes it, so calls such as setSelect(0) from the popup leave it
     * unchanged.
     */
    int selectIndex = 0;
    /**
     * These view fields are assigned by MainActivity_ViewBinding from the layout and set back to
     * null by its unbind.
     */
    RadioButton tab01Lv;
    RadioButton tab02Lv;
    RadioButton tab03Lv;
    RadioButton tab04Lv;
    RadioButton tab05Lv;
    FrameLayout idContent;
    ImageView producdImg;
    LinearLayout rootLv;

    /**
     * Each fragment stays null until its tab is first selected, which is why hideFragment and the
     * event handlers test for null before using it.
     */
    MapTechnicianListFragment centerFragment;
    HomeFragment homeFragment;
    TechnicianFragment technicianFragment;
    OrderFragment orderFragment;
    MineFragment mineFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long mExitTime = 0;
    /**
     * Replaced by a new popup each time setPopShow runs.
     */
    NotLoginPopupwindow notOpenPopupwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter onCreatePresenter() {
        return new MainPresenter(mContext);
    }

    @Override
    protected void initViews() {

        /**
         * 上传渠道信息
         */
        if(!BaseApplication.mSharedPrefConfigUtil.getBoolean("FIRST_LOGIN",false)){
            if(!CommonUtils.getChannel(mContext).equals("putong")){
                mPresenter.onChannel(CommonUtils.getChannel(mContext));
            }
        }
        // setSelect assigns homeFragment synchronously, before the EventBus registration below.
        // The city handler depends on this because it calls homeFragment without a null check.
        setSelect(0);
        // Subscribes the four onEvent methods, which then run on the main thread as the
        // ThreadMode.MAIN annotations require.
        EventBus.getDefault().register(this);
        // Checks VERSIONLATEST for an update over any network, not only Wi-Fi, and reads the
        // response with CustomUpdateParser.
        XUpdate.newBuild(mContext)
                .updateUrl(UrlAddress.VERSIONLATEST)
                .isWifiOnly(false)
                .updateParser(new CustomUpdateParser())
                .update();
    }

    @Override
    protected void loadData() {
    }

    /**
     * Receives clicks from the five tabs and the protruding image. The image and tab03 share index
     * 2, and any other id leaves the selection unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_protruding:
            case R.id.tab03_lv:
                selectIndex = 2;
                setSelect(selectIndex);
                break;
            case R.id.tab01_lv:
                selectIndex = 0;
                setSelect(selectIndex);
                break;
            case R.id.tab02_lv:
                selectIndex = 1;
                setSelect(selectIndex);
                break;
            case R.id.tab04_lv:
                selectIndex = 3;
                setSelect(selectIndex);
                break;
            case R.id.tab05_lv:
                selectIndex = 4;
                setSelect(selectIndex);
                break;
        }

    }

    /**
     * The login flag is read before any view changes. The method then resets the tab looks, hides
     * every fragment and highlights one tab in a single transaction. For example, i = 3 with
     * LOGINFLAG false shows the order fragment and also opens the login popup on top of it.
     */
    public void setSelect(int i) {
        boolean isLogin = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG",false);
        resetImgs();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every existing fragment is hidden first so that only the chosen one is visible. Without
        // this, the previous tab's fragment would stay on screen under the new one.
        hideFragment(transaction);
        switch (i) {
            case 0:
                tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_01_true, 0, 0);
                tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                // The first selection adds the fragment and later selections only show it, so each
                // fragment is added to id_content at most once and keeps its state between tab
                // switches.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.id_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_02_true, 0, 0);
                tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (technicianFragment == null) {
                    technicianFragment = new TechnicianFragment();
                    transaction.add(R.id.id_content, technicianFragment);
                } else {
                    transaction.show(technicianFragment);
                }
                break;
            case 2:
                // Tab 2 is highlighted through producdImg instead of a compound drawable, so only
                // the text colour of tab03Lv changes here.
                tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                producdImg.setImageResource(R.mipmap.icon_bottom_03);
                if (centerFragment == null) {
                    centerFragment = new MapTechnicianListFragment();
                    transaction.add(R.id.id_content, centerFragment);
                } else {
                    transaction.show(centerFragment);
                }
                break;
            case 3:
                tab04Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_04_true, 0, 0);
                tab04Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.id_content, orderFragment);
                } else {
                    transaction.show(orderFragment);
                }

                // The popup is shown on top of the order fragment, which is already in the
                // transaction.
                if(!isLogin){
                    setPopShow();
                }

                break;
            case 4:
                tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_05_true, 0, 0);
                tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.id_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }

                if(!isLogin){
                    setPopShow();
                }

                break;
        }
        // One commit applies all the hides and the single add or show together.
        transaction.commit();
    }

    public void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (technicianFragment != null) {
            transaction.hide(technicianFragment);
        }
        if (centerFragment != null) {
            transaction.hide(centerFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Sets every tab to its "false" icon and colour. For tab 3 this uses producdImg rather than
     * tab03Lv's drawable, matching setSelect.
     */
    public void resetImgs() {
        tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_01_false, 0, 0);
        tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_02_false, 0, 0);
        producdImg.setImageResource(R.mipmap.icon_bottom_03_false);
        tab04Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_04_false, 0, 0);
        tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_05_false, 0, 0);

        tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab04Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
    }


    /**
     * 选择城市的接收
     *
     * @param cityModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CitySelectSucessEventBus cityModel) {
        // SELECT_CITY is saved and committed before the fragments are updated. The technician list
        // is refreshed only if that tab has been opened.
        if (cityModel != null && cityModel.isSucess()) {
            BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", cityModel.getCity());
            BaseApplication.mSharedPrefConfigUtil.commit();
            homeFragment.setCity(cityModel.getCity());
            if(technicianFragment != null){
                technicianFragment.setRefreshData();
            }
        }
    }

    /**
     * 地图选择的数据回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapLocationSelectSuccessEventBus success) {
        // The selection is passed only to the map list fragment. If that tab was never opened, the
        // event is dropped.
        if (success != null && success.isSucess()) {
            if (centerFragment != null) {
                centerFragment.setData(success);
            }
        }
    }

    /**
     * 订单成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus success) {
        // Refreshes the order list only if the order tab has already been created.
        if (success != null && success.isSucess()) {
            if(orderFragment != null){
                orderFragment.setRefreshData();
            }
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEventBus success) {
        // A successful login refreshes the same order list as a successful order does.
        if (success != null && success.isSucess()) {
            if(orderFragment != null){
                orderFragment.setRefreshData();
            }
        }
    }

    @Override
    public void onConnSuccess() {
    }

    @Override
    public void onConnFail() {
    }

    @Override
    public void onBackPressed() {
        // Example: with mExitTime 0, a press at t=10000 shows the toast and stores 10000. A press
        // at 11500 (1500 later) finishes the activity, while a press at 12500 would show the toast
        // again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            MyToast.s(mContext, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    private void setPopShow() {
        // The close button dismisses the popup and goes back to tab 0.
        notOpenPopupwindow = new NotLoginPopupwindow(MainActivity.this, new NotLoginPopupwindow.CloseListener() {
            @Override
            public void onClickClose() {
                if(notOpenPopupwindow != null){
                    notOpenPopupwindow.dismiss();
                }
                setSelect(0);
            }
        });
        notOpenPopupwindow.setAnimationStyle(R.style.caozuo_popuwindow);
        // The popup is anchored to the centre of rootLv, so rootLv must already be bound.
        notOpenPopupwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        // Any dismissal of the popup also selects tab 0.
        notOpenPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(0);
            }
        });
    }

    @Override
    public void onChannelSuccess() {
        // Once saved, FIRST_LOGIN makes initViews skip the channel upload.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("FIRST_LOGIN",true);
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    @Override
    public void onGetAddressSuccess(String address) {

    }

    @Override
    public void onFail(int code) {
    }
}
