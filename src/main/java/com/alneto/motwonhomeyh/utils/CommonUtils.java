/*
 * Grab-bag of static helpers used across the app: a loading dialog, starting login, saving the
 * logged-in user, clipboard access, the app settings screen, photo file names, rendering a view to
 * a Bitmap and pixel sizes. setUserData is the write side of the token that the network client
 * reads on every request.
 */
package com.alneto.motwonhomeyh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.alneto.motwonhomeyh.BuildConfig;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomeyh.config.SharedConstants;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公共方法
 */
public class CommonUtils {

    /**
     * 显示加载框，调用方用完后 dismiss()
     */
    public static ZLoadingDialog getDialog(Context context, String text) {
        // The dialog is shown before it is returned, so every caller owns its dismissal.
        ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setLoadingBuilder(Z_TYPE.CIRCLE)
                .setLoadingColor(Color.parseColor("#FF5A8C"))
                .setHintText(text)
                .show();
        return dialog;
    }

    /**
     * 去登录；flag 为空时登录成功后打开首页，否则只关闭登录页
     */
    public static void startLogin(Context context, String flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The flag is passed through unchanged under the extra key "flag". startLogin passes no
        // other extras.
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * 保存登录用户信息
     */
    public static void setUserData(UserBean bean) {
        // Each field is stored under its own key. A null getter value is passed through as is.
        BaseApplication.mSharedPrefConfigUtil.putString(SharedConstants.id, bean.getId());
        BaseApplication.mSharedPrefConfigUtil.putString(SharedConstants.mobile, bean.getMobile());
        BaseApplication.mSharedPrefConfigUtil.putString(SharedConstants.nikename, bean.getNickname());
        BaseApplication.mSharedPrefConfigUtil.putString(SharedConstants.photo, bean.getAvatar());
        // RetrofitClient reads this token on every request, so calls made after commit carry the
        // new login.
        BaseApplication.mSharedPrefConfigUtil.putString(SharedConstants.TOKEN, bean.getToken());
        // LOGINFLAG marks the user as logged in. It is written together with the profile fields.
        BaseApplication.mSharedPrefConfigUtil.putBoolean(SharedConstants.LOGINFLAG, true);
        // Nothing is persisted until commit runs. Saving the fields without it would not be
        // enough.
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    /**
     * 渠道名
     */
    public static String getChannel(Context context) {
        // The build flavor name is fixed at compile time.
        return BuildConfig.FLAVOR;
    }

    /**
     * 读取剪贴板文字，没有时返回 ""
     */
    public static String paste() {
        // Uses the application context, so it can be called without an Activity.
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns "" when there is no clipboard service, no clip, or a clip with no items.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // Only the first item's text is read. A non-text item such as a URI gives null and
        // therefore "".
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /**
     * 复制到剪贴板
     */
    public static void copyClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labeled "text" and replaces whatever was on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void goToSetInfo(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK allows starting the settings screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 以当前时间命名的照片文件名（不含扩展名）
     */
    public static String getPhotoFileName() {
        // The quoted IMG is literal text, so names look like IMG_ followed by the date and the
        // time to the second. Two calls in the same second return the same name.
        return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 把 view 按 width x height 画成 Bitmap
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        // Measuring with EXACTLY and laying out at 0,0 makes this work for a view that was never
        // attached to a window. The bitmap is exactly width by height pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int dp2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels from the given context's display metrics, which can change with
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
