// Stand-in for Android-PickerView 4.x: a bottom Dialog with a 取消/title/确定 bar over a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private final Dialog mDialog;
    private final LinearLayout contentContainer;
    private final LinearLayout wheels;
    private View clickView;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        Context context = pickerOptions.context;
        int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        FrameLayout root = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout topBar = new LinearLayout(context);
        TextView cancel = barText(context, "取消");
        TextView title = barText(context, pickerOptions.textContentTitle);
        TextView submit = barText(context, "确定");
        topBar.addView(cancel, new LinearLayout.LayoutParams(bar * 2, bar));
        topBar.addView(title, new LinearLayout.LayoutParams(0, bar, 1));
        topBar.addView(submit, new LinearLayout.LayoutParams(bar * 2, bar));
        contentContainer.addView(topBar);
        View divider = new View(context);
        divider.setBackgroundColor(pickerOptions.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels = new LinearLayout(context);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker is always shown in its own Dialog, so getDialog never gives null; in the
        // library, without isDialog(true) the picker is attached to the activity's decor view and
        // getDialog gives null.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(clickView);
                dismiss();
            }
        });
    }

    private static TextView barText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        return tv;
    }

    /** Called by 确定 with the view passed to show(View), if any. */
    protected abstract void returnData(View clickView);

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Wheel text color and size from the options take effect only from API 29, where
        // NumberPicker gained these setters; the library's wheels apply them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mPickerOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void show() {
        mDialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
