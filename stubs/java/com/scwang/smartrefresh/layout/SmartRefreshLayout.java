// Stand-in for SmartRefreshLayout 1.0.x: a FrameLayout around one content child; a pull down at the top refreshes, a pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    /**
     * Only the flag is cleared, since no header is shown, whereas the library animates its header
     * back.
     */
    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /** Posted, as the library does, so a listener set right after this call still gets it. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || !mEnableRefresh) {
            return false;
        }
        mRefreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private void startRefresh() {
        if (mRefreshing || mLoading || !mEnableRefresh) {
            return;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (mRefreshing || mLoading || !mEnableLoadmore || mLoadmoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadmoreListener.onLoadmore(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean pulled(float dy) {
        View c = content();
        if (dy > mTouchSlop) {
            return mEnableRefresh && (c == null || !c.canScrollVertically(-1));
        }
        return dy < -mTouchSlop && mEnableLoadmore && (c == null || !c.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pulled(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                // Any release past the touch slop starts a refresh or a load here, whereas the
                // library needs a drag past the header or footer height.
                if (pulled(dy)) {
                    if (dy > 0) {
                        startRefresh();
                    } else {
                        startLoadmore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
