/*
 * Launch screen that decides when to open MainActivity. The first time, when XIEYIFLAG is unset,
 * it shows a non-cancelable WelcomeDialog. Its button stores the flag, runs initThirdConfig and
 * opens the main screen. On later launches it opens the main screen after a one-second Handler
 * delay, which onDestroy cancels.
 */
package com.alneto.motwonhomeyh.businessmodel;

import android.content.Intent;
import android.os.Handler;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.popupwindow.WelcomeDialog;
import com.alneto.motwonhomeyh.utils.RongConnectUtil;

public class WelcomeActivity extends BaseActivity implements RongConnectUtil.RongInterface {
    private Handler mHandler;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initViews() {
       // When a CITY value other than the "未知" default is stored, SELECT_CITY is reset to empty.
       String savedCity = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        if (!savedCity.equals("未知")) {
            BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "");
            BaseApplication.mSharedPrefConfigUtil.commit();
        }
    }

    @Override
    protected void loadData() {
        boolean isOpen = BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false);
        if (!isOpen) {
            WelcomeDialog welcomeDialog = new WelcomeDialog(mContext);
            // Because the dialog cannot be cancelled, its click is the only way forward on the
            // first run.
            welcomeDialog.setCancelable(false);
            welcomeDialog.onStartDiglog();
            welcomeDialog.setOnClick(new WelcomeDialog.OnClick() {
                @Override
                public void onClickListener() {
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    // initThirdConfig is called here only after the flag has been saved.
                    BaseApplication.getInstance().initThirdConfig();
                    gotoLogin();
                }
            });
        } else {
            mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoLogin();
                }
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removes the pending runnable, so leaving within the second does not start
            // MainActivity.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void gotoLogin() {
        // finish takes the welcome screen off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onConnSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onConnFail() {

    }

}
