/*
 * A horizontally scrolling row of text tabs tied to a ViewPager, with the selected tab coloured
 * and underlined. setupWithViewPager builds one TextView per page from the current settings and
 * wires tab clicks to the pager and page changes to select. select recolours the tabs, records
 * mSelected, scrolls the chosen tab toward the centre and requests a redraw; dispatchDraw then
 * paints the line under the tab at mSelected.
 */
package com.alneto.motwonhomeyh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏：标签文字取自适配器的 getPageTitle，选中项下方画一条指示线。
 * 各项设置须在 setupWithViewPager 之前调用。
 */
public class ModifyTabLayout extends HorizontalScrollView {
    /**
     * Only child of the scroll view; it holds the tabs in page order, so child index equals page
     * index.
     */
    private final LinearLayout mTabContainer;
    private final Paint mLinePaint = new Paint();
    private int mViewHeight;
    private int mBottomLineWidth;
    private int mBottomLineHeight;
    private Drawable mBottomLineDrawable;
    private int mTextColorSelect = Color.parseColor("#333333");
    private int mTextColorUnSelect = Color.parseColor("#999999");
    private float mTextSize = 14;
    private boolean mNeedEqual;
    private int mScreenWidth;
    /**
     * Selected tab index read by dispatchDraw; an index with no tab draws no line.
     */
    private int mSelected;

    public ModifyTabLayout(Context context) {
        this(context, null);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        // Line thickness defaults to 2 dp; the other sizes default to 0, meaning full tab width
        // and a tab height that fills the container.
        mBottomLineHeight = dp(2);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setViewHeight(int viewHeight) {
        mViewHeight = viewHeight;
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        mBottomLineWidth = bottomLineWidth;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        mBottomLineHeight = bottomLineHeight;
    }

    public void setBottomLineHeightBgResId(int resId) {
        // A drawable set here replaces the plain line drawn in the selected text colour.
        mBottomLineDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setmTextColorSelect(int color) {
        mTextColorSelect = color;
    }

    public void setmTextColorUnSelect(int color) {
        mTextColorUnSelect = color;
    }

    /**
     * 字号，单位 sp
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    /**
     * @param needEqual 为 true 时各标签平分 screenWidth
     */
    public void setNeedEqual(boolean needEqual, int screenWidth) {
        mNeedEqual = needEqual;
        mScreenWidth = screenWidth;
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        mTabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            int width;
            if (mNeedEqual && mScreenWidth > 0) {
                // Equal mode gives each tab screenWidth / count pixels and no padding, e.g. 1080
                // over 4 tabs is 270; any remainder is left over.
                width = mScreenWidth / count;
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tab.setPadding(dp(15), 0, dp(15), 0);
            }
            int height = mViewHeight > 0 ? mViewHeight : ViewGroup.LayoutParams.MATCH_PARENT;
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(width, height));
        }
        // Swipes and programmatic page changes reach select through this listener, keeping colours
        // and the line in step with the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Applies the pager's current page at once, since no page-selected event fires for it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            ((TextView) mTabContainer.getChildAt(i)).setTextColor(i == position ? mTextColorSelect : mTextColorUnSelect);
        }
        final View tab = mTabContainer.getChildAt(position);
        if (tab != null) {
            // Posted so the scroll runs after layout, once the tab's left and width are known;
            // e.g. a tab at 600, 200 wide, in a 720-wide view gives 340, and smoothScrollTo clamps
            // that to the scroll range.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mTabContainer.getChildAt(mSelected);
        // Nothing is drawn until the tab has been laid out with a width.
        if (tab == null || tab.getWidth() == 0) {
            return;
        }
        // A set line width is capped at the tab width and centred under it, e.g. 40 under a
        // 120-wide tab at left 200, container at 0, spans 240 to 280.
        int lineWidth = mBottomLineWidth > 0 ? Math.min(mBottomLineWidth, tab.getWidth()) : tab.getWidth();
        int left = mTabContainer.getLeft() + tab.getLeft() + (tab.getWidth() - lineWidth) / 2;
        // Adds the container's offset; the line's bottom sits on the tab's bottom edge and rises
        // by mBottomLineHeight.
        int bottom = mTabContainer.getTop() + tab.getBottom();
        int top = bottom - mBottomLineHeight;
        if (mBottomLineDrawable != null) {
            mBottomLineDrawable.setBounds(left, top, left + lineWidth, bottom);
            mBottomLineDrawable.draw(canvas);
        } else {
            mLinePaint.setColor(mTextColorSelect);
            canvas.drawRect(left, top, left + lineWidth, bottom, mLinePaint);
        }
    }
}
