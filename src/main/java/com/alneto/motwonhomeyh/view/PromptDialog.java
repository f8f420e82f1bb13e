/*
 * Builds a bottom action sheet from plain views and adds it to the activity's content frame.
 * showAlertSheet first removes any sheet still shown. It then builds a dimmed full-screen root
 * holding a white rounded group for the title and buttons 1..n, with a separate group below it for
 * button 0. mRoot is the only state, and isShowing and dismiss both work from it. Every button
 * click dismisses the sheet before calling that button's listener.
 */
package com.alneto.motwonhomeyh.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部选项单。盖在页面内容上（不是独立窗口），所以返回键仍由页面处理，页面可用 isShowing() 判断。
 * 第一个按钮作为单独的“取消”放在最下方，其余按钮依次排在上面；cancelable 时点空白处等同点它。
 */
public class PromptDialog {
    private final Activity mActivity;
    /**
     * Root of the sheet now built, or null after dismiss.
     */
    private FrameLayout mRoot;

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    public void showAlertSheet(String title, boolean cancelable, final PromptButton... buttons) {
        dismiss();
        mRoot = new FrameLayout(mActivity);
        // A translucent black overlay dims the page behind the sheet.
        mRoot.setBackgroundColor(0x66000000);
        // The root is clickable even when it isn't cancelable, so taps on the dimmed area stop
        // here and never reach the page beneath.
        mRoot.setClickable(true);
        // A tap outside counts as button 0 only when the sheet is cancelable and at least one
        // button exists. With no buttons there is nothing to call.
        if (cancelable && buttons.length > 0) {
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(buttons[0]);
                }
            });
        }
        LinearLayout sheet = new LinearLayout(mActivity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // The sheet is clickable so taps on its gaps stop here and don't fall through to the root
        // and cancel it.
        sheet.setClickable(true);
        int margin = dp(10);
        FrameLayout.LayoutParams sheetLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        sheetLp.setMargins(margin, margin, margin, margin);
        mRoot.addView(sheet, sheetLp);

        LinearLayout group = newGroup();
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = newItem(title, Color.parseColor("#999999"));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            group.addView(titleTv);
        }
        // The loop starts at 1 because button 0 gets its own group below. For example, three
        // buttons give two rows here and one cancel row.
        for (int i = 1; i < buttons.length; i++) {
            // A divider goes before every row except the first child, and the title counts as a
            // row. A title plus two buttons gives title, line, button, line, button.
            if (group.getChildCount() > 0) {
                group.addView(newDivider());
            }
            group.addView(newButton(buttons[i]));
        }
        // With no title and only button 0, this group stays empty and is left out.
        if (group.getChildCount() > 0) {
            sheet.addView(group);
        }
        if (buttons.length > 0) {
            LinearLayout cancelGroup = newGroup();
            cancelGroup.addView(newButton(buttons[0]));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A gap is put above the cancel group only when the upper group was added.
            lp.topMargin = sheet.getChildCount() > 0 ? margin : 0;
            sheet.addView(cancelGroup, lp);
        }
        // The root is attached inside the activity's own view tree and added last, so it draws
        // above the existing content.
        ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        content.addView(mRoot, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        // True only while the root is still attached. A root that other code has removed counts as
        // not showing.
        return mRoot != null && mRoot.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        mRoot = null;
    }

    private LinearLayout newGroup() {
        LinearLayout group = new LinearLayout(mActivity);
        group.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        group.setBackground(bg);
        return group;
    }

    private TextView newItem(String text, int color) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return tv;
    }

    private TextView newButton(final PromptButton button) {
        TextView tv = newItem(button.getText(), button.getTextColor());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(button);
            }
        });
        return tv;
    }

    /**
     * Dismissing before the listener runs means a listener that opens a new sheet doesn't have
     * that new sheet removed by this one.
     */
    private void onButtonClick(PromptButton button) {
        dismiss();
        if (button.getListener() != null) {
            button.getListener().onClick(button);
        }
    }

    private View newDivider() {
        View line = new View(mActivity);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private int dp(float value) {
        // Rounds dp to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28
        // px.
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
