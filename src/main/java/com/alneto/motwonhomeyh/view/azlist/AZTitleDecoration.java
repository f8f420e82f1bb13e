/*
 * Draws letter headers in a RecyclerView whose adapter is an AZBaseAdapter. titleAt decides, for
 * each adapter position, whether that row starts a new letter group. getItemOffsets reserves
 * header space above such rows, and onDraw paints the background and the letter into that space.
 * Both hooks go through titleAt, so they agree on which rows get a header.
 */
package com.alneto.motwonhomeyh.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 在每组字母的第一项上方画出字母标题
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private final TitleAttributes mAttributes;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static class TitleAttributes {
        /**
         * Header height, text inset and text size are in pixels. The fields are package-private,
         * so code outside this package gets only the defaults the constructor sets.
         */
        int itemHeight;
        int textPadding;
        int textSize;
        int textColor = Color.parseColor("#666666");
        int backgroundColor = Color.parseColor("#f2f2f2");

        public TitleAttributes(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // These are converted from dp and sp by truncation, e.g. 28 dp at density 3 is 84 px.
            // Text size uses scaledDensity, so it follows the user's font scale.
            itemHeight = (int) (28 * density);
            textPadding = (int) (15 * density);
            textSize = (int) (14 * scaledDensity);
        }
    }

    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        mBgPaint.setColor(attributes.backgroundColor);
        mTextPaint.setColor(attributes.textColor);
        mTextPaint.setTextSize(attributes.textSize);
    }

    private String titleAt(RecyclerView parent, int position) {
        // A view not yet bound to a position, or an adapter of any other type, gets no header.
        if (!(parent.getAdapter() instanceof AZBaseAdapter) || position == RecyclerView.NO_POSITION) {
            return null;
        }
        AZBaseAdapter adapter = (AZBaseAdapter) parent.getAdapter();
        String letters = adapter.getSortLetters(position);
        if (letters == null) {
            return null;
        }
        // A row starts a group when it is first or when its letters differ from the row above. For
        // example, letters A, A, B give headers at positions 0 and 2.
        return position == 0 || !letters.equals(adapter.getSortLetters(position - 1)) ? letters : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, and the header is drawn into this gap above the row.
        outRect.set(0, titleAt(parent, parent.getChildAdapterPosition(view)) != null ? mAttributes.itemHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent, parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The header gap lies just above the child's top margin, so the header's bottom edge
            // is the child's top minus that margin.
            int bottom = child.getTop() - lp.topMargin;
            int top = bottom - mAttributes.itemHeight;
            c.drawRect(left, top, right, bottom, mBgPaint);
            // This centres the text vertically; fm.top is negative and fm.bottom positive. With
            // height 84, top -30 and bottom 8, the baseline falls (84 - 8 + 30) / 2 = 53 px below
            // the header's top.
            float baseline = top + (mAttributes.itemHeight - fm.bottom - fm.top) / 2;
            c.drawText(title, left + mAttributes.textPadding, baseline, mTextPaint);
        }
    }
}
