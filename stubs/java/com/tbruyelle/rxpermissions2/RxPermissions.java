// Stand-in for RxPermissions (rxpermissions2) over the real RxJava2: request emits true only when every permission is already granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private final Context mContext;

    public RxPermissions(FragmentActivity activity) {
        mContext = activity;
    }

    public RxPermissions(Fragment fragment) {
        mContext = fragment.getActivity();
    }

    public Observable<Boolean> request(final String... permissions) {
        // The system dialog never shows here, unlike RxPermissions, which asks for missing
        // permissions, so only the current grant state is reported.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
