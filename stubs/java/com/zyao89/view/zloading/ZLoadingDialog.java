// Stand-in for ZLoading: a loading dialog (spinner and hint text) over a plain android.app.Dialog, with the fluent setters.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context mContext;
    private Dialog mDialog;
    private Z_TYPE mType = Z_TYPE.CIRCLE;
    private int mLoadingColor = Color.WHITE;
    private String mHintText = "";
    private float mHintTextSize = 16;
    private int mHintTextColor = Color.WHITE;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    /**
     * The type is stored but never used in this stub, which always shows a plain ProgressBar,
     * unlike ZLoading, which draws the chosen animation.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        mType = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mLoadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text;
        return this;
    }

    public ZLoadingDialog setHintTextSize(float size) {
        mHintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        mHintTextColor = color;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public void show() {
        if (mDialog == null) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(0xCC000000);
            ProgressBar bar = new ProgressBar(mContext);
            bar.setIndeterminate(true);
            bar.getIndeterminateDrawable().setColorFilter(mLoadingColor, PorterDuff.Mode.SRC_IN);
            root.addView(bar);
            TextView hint = new TextView(mContext);
            hint.setText(mHintText);
            hint.setTextSize(mHintTextSize);
            hint.setTextColor(mHintTextColor);
            hint.setGravity(Gravity.CENTER);
            root.addView(hint);
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(root);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }
}
