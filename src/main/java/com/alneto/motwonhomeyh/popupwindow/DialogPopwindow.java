/*
 * Builds a full-screen, focusable confirmation popup from R.layout.popupwindow_dialog. It fills in
 * the message and both button texts, and routes both buttons to one listener supplied by the
 * caller.
 */
package com.alneto.motwonhomeyh.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;

/**
 * 确认弹框：提示文字 + 取消/确定。两个按钮的点击都交给调用方的监听（按 R.id.cancel_tv / R.id.sure_tv 区分），
 * 由调用方自己 dismiss。
 */
public class DialogPopwindow extends PopupWindow {

    /**
     * content, cancelText and sureText are shown as given. The caller must also dismiss the popup
     * from its listener, because nothing here does.
     */
    public DialogPopwindow(Context context, View.OnClickListener onClickListener, String content, String cancelText, String sureText) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_dialog, null);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        TextView sureTv = (TextView) view.findViewById(R.id.sure_tv);
        contentTv.setText(content);
        cancelTv.setText(cancelText);
        sureTv.setText(sureText);
        // An empty cancel text (the permission prompt) leaves only the confirm button.
        if (TextUtils.isEmpty(cancelText)) {
            cancelTv.setVisibility(View.GONE);
        }
        // The listener is attached even when the cancel button is hidden. It simply cannot be
        // clicked then.
        cancelTv.setOnClickListener(onClickListener);
        sureTv.setOnClickListener(onClickListener);
        // The popup is sized to fill the window with a fully transparent background, so the layout
        // itself supplies any dimming and placement. Focusable lets it take key input such as
        // back.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
