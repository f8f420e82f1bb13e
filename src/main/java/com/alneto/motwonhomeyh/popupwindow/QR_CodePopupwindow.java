/*
 * Full-screen popup that inflates R.layout.popupwindow_qr_code. Its only wired control is the
 * close button, whose click goes to the caller's CloseListener.
 */
package com.alneto.motwonhomeyh.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alneto.motwonhomeyh.R;

/**
 * 推广二维码弹框；关闭按钮交给 CloseListener。
 */
public class QR_CodePopupwindow extends PopupWindow {
    /**
     * May be null. The close button then does nothing.
     */
    private CloseListener closeListener;

    public QR_CodePopupwindow(Activity context, CloseListener closeListener) {
        super(context);
        this.closeListener = closeListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_qr_code, null);
        view.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here dismisses the popup. The listener has to call dismiss.
                if (QR_CodePopupwindow.this.closeListener != null) {
                    QR_CodePopupwindow.this.closeListener.onClickClose();
                }
            }
        });
        // Window-sized, focusable and transparent, so the layout draws its own backdrop.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface CloseListener {
        void onClickClose();
    }
}
