/*
 * A ScrollView that turns its scroll offset into fade fractions for a header and into the index of
 * the section scrolled into. onScrollChanged does both on each scroll, using the height from
 * setViewPager and the section offsets from setArrayDistance; setPosition scrolls to one of those
 * offsets.
 */
package com.alneto.motwonhomeyh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.allure.lbanners.LMBanners;

import java.util.ArrayList;

/**
 * 商品详情的滚动容器：按滚动距离报告顶部栏的渐变比例，按各区块起点报告当前区块，也可滚到指定区块。
 */
public class IdeaScrollView extends ScrollView {
    private int mHeaderHeight;
    /**
     * Start offset of each section in scroll pixels, indexed by section.
     */
    private ArrayList<Integer> mArrayDistance = new ArrayList<>();
    /**
     * Last reported section, starting at 0, so no callback fires until the section moves off the
     * first one.
     */
    private int mPosition;
    private OnScrollChangedColorListener mColorListener;
    private OnSelectedIndicateChangedListener mIndicateListener;

    public interface OnScrollChangedColorListener {
        void onChanged(float percentage);

        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int position);
    }

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param height 滚过这段距离后顶部栏完全不透明
     */
    public void setViewPager(LMBanners banner, int height) {
        mHeaderHeight = height;
    }

    public void setArrayDistance(ArrayList<Integer> arrayDistance) {
        mArrayDistance = arrayDistance == null ? new ArrayList<Integer>() : arrayDistance;
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        mColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        mIndicateListener = listener;
    }

    /**
     * 滚到第 position 个区块的起点
     */
    public void setPosition(int position) {
        if (position >= 0 && position < mArrayDistance.size()) {
            smoothScrollTo(0, mArrayDistance.get(position));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mColorListener != null) {
            // Fraction of mHeaderHeight scrolled, clamped to 0..1, with a non-positive height
            // counting as fully scrolled; the two derived values split it in halves, e.g. 0.25
            // gives 0.5 and 0, and 0.75 gives 1 and 0.5.
            float percentage = mHeaderHeight > 0 ? Math.min(1f, Math.max(0, t) / (float) mHeaderHeight) : 1f;
            mColorListener.onChanged(percentage);
            mColorListener.onChangedFirstColor(Math.min(1f, percentage * 2));
            mColorListener.onChangedSecondColor(Math.max(0f, percentage * 2 - 1));
        }
        if (mArrayDistance.isEmpty()) {
            return;
        }
        int position = 0;
        // Picks the highest index whose offset t has reached, e.g. offsets 0, 800, 1500 with t 900
        // give 1.
        for (int i = 0; i < mArrayDistance.size(); i++) {
            if (t >= mArrayDistance.get(i)) {
                position = i;
            }
        }
        // 已滚到底部时选中最后一个区块
        if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            position = mArrayDistance.size() - 1;
        }
        if (position != mPosition) {
            mPosition = position;
            if (mIndicateListener != null) {
                mIndicateListener.onSelectedChanged(position);
            }
        }
    }
}
