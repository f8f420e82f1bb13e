/*
 * A modal dialog whose only content is a ProgressBar built in code, shown on a transparent window
 * and not dismissed by taps outside it.
 */
package com.alneto.motwonhomeyh.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 加载中对话框（只有一个转圈，视图在代码中创建）
 */
public class LoadingDialog extends Dialog {

    /**
     * Returns a new dialog on each call, so each caller shows and dismisses its own.
     */
    public static LoadingDialog getInstance(Activity activity) {
        return new LoadingDialog(activity);
    }

    private LoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
