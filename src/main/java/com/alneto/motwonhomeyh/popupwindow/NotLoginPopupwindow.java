/*
 * Full-screen popup from R.layout.popupwindow_not_login that offers a close button and a login
 * button. Closing is left entirely to the caller's CloseListener. Login opens the login screen
 * with flag "1" and then dismisses the popup itself.
 */
package com.alneto.motwonhomeyh.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.utils.CommonUtils;

/**
 * 未登录提示：盖在订单/我的页上。关闭交给 CloseListener；登录按钮打开登录页（flag "1"，登录后返回）并关闭弹框。
 */
public class NotLoginPopupwindow extends PopupWindow {
    /**
     * Kept so the login click can start the login screen from this Activity.
     */
    private Activity context;
    /**
     * May be null. A click on close then does nothing, and the popup stays open.
     */
    private CloseListener closeListener;

    public NotLoginPopupwindow(Activity context, CloseListener closeListener) {
        super(context);
        this.context = context;
        this.closeListener = closeListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_not_login, null);
        view.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does not dismiss the popup by itself. The listener must do it.
                if (NotLoginPopupwindow.this.closeListener != null) {
                    NotLoginPopupwindow.this.closeListener.onClickClose();
                }
            }
        });
        view.findViewById(R.id.login_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty flag means that after a successful login only the login screen
                // closes, returning the user here instead of opening the home page. The popup is
                // dismissed right after the screen is started.
                CommonUtils.startLogin(NotLoginPopupwindow.this.context, "1");
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Implemented by the host to dismiss the popup or react to its closing.
     */
    public interface CloseListener {
        void onClickClose();
    }
}
