/*
 * Shows short toasts, using the application instance as the context when none is passed, so it can
 * be called without an Activity.
 */
package com.alneto.motwonhomeyh.utils;

import android.content.Context;
import android.widget.Toast;

import com.alneto.motwonhomeyh.base.BaseApplication;

/**
 * Toast 提示
 */
public class MyToast {

    public static void s(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
