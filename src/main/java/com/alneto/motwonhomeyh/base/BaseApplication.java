/*
 * Keeps a process-wide handle to the application, its preferences and a list of live activities
 * fed by lifecycle callbacks. Third-party setup runs in onCreate only when the agreement flag is
 * already stored; otherwise initThirdConfig has to be called later. The activity list lets
 * quitLogin and removeActivity finish screens from anywhere, and a one-shot location listener
 * saves the first city and coordinates it receives.
 */
package com.alneto.motwonhomeyh.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alneto.motwonhomeyh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomeyh.config.SharedConstants;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.service.LocationService;
import com.alneto.motwonhomeyh.utils.SharedPrefConfigUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.lzy.okgo.OkGo;
import com.netease.nis.quicklogin.QuickLogin;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: preferences, the open screens, and the third-party setup that runs once the
 * agreement is accepted.
 */
public class BaseApplication extends Application {

    /**
     * Set at the start of onCreate; null before the application is created.
     */
    private static BaseApplication instance;
    public static SharedPrefConfigUtil mSharedPrefConfigUtil;
    /**
     * Added on creation and removed on destruction, so it holds the activities not yet destroyed,
     * in creation order.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public QuickLogin trialQuickLogin;
    private LocationService locationService;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPrefConfigUtil = new SharedPrefConfigUtil(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // The stored agreement flag defaults to false, so on a first launch nothing third-party
        // starts here.
        if (mSharedPrefConfigUtil.getBoolean(SharedConstants.XIEYIFLAG, false)) {
            initThirdConfig();
        }
    }

    /**
     * Runs after the agreement is accepted: push, the upload client, the update check's host,
     * one-tap login and locating.
     */
    public void initThirdConfig() {
        JPushInterface.init(this);
        OkGo.getInstance().init(this);
        XUpdate.setBaseUrl(UrlAddress.URL);
        trialQuickLogin = QuickLogin.getInstance(this, "motwonhomeyh");
        locationService = new LocationService(this);
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stores the city and "longitude,latitude"; for example, longitude 116.4 and
                // latitude 39.9 are saved as "116.4,39.9". commit then writes both values
                // together.
                mSharedPrefConfigUtil.putString(SharedConstants.CITY, location.getCity());
                mSharedPrefConfigUtil.putString(SharedConstants.lnglat, location.getLongitude() + "," + location.getLatitude());
                mSharedPrefConfigUtil.commit();
                // Unregisters and stops after the first result, so location is taken once per
                // initThirdConfig call.
                locationService.unregisterListener(this);
                locationService.stop();
            }
        });
        locationService.start();
    }

    /**
     * Closes the login screens still open once a login went through.
     */
    public void quitLogin(boolean loggedIn) {
        // Does nothing unless the login succeeded.
        if (!loggedIn) {
            return;
        }
        // Iterates a copy so that removals from the shared list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof LoginActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen, which leaves the app.
     */
    public static void removeActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once; the later destroy callbacks then find nothing to remove.
        activities.clear();
    }
}
