/*
 * Status-bar helpers for an Activity window. setStatusColor paints the bar a solid color.
 * setTransparentStatusBar lets the content draw beneath a clear bar and can push a header view
 * down by the bar's height. The window changes apply only on Android 5.0 and later.
 */
package com.alneto.motwonhomeyh.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class AlexStatusBarUtils {

    /**
     * 设置状态栏颜色
     */
    public static void setStatusColor(Activity activity, int color) {
        // Below Lollipop nothing happens and the bar keeps its theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent-status flag must be off and the draws-system-bar-backgrounds flag
            // on, or setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；topView 不为空时给它加上状态栏高度的上边距
     */
    public static void setTransparentStatusBar(Activity activity, View topView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN places content under the status bar. LAYOUT_STABLE keeps the
            // layout insets from changing as the bar is shown or hidden.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The padding is applied on every API level. It is added to the existing top padding, so
        // calling this twice on one view doubles the offset.
        if (topView != null) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the system dimension cannot be found, the height is 0 and the padding is left as
            // it was.
            int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + height,
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }
}
