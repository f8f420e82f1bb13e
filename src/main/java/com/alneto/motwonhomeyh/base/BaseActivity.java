/*
 * Supplies the screens' shared onCreate and onDestroy sequence around four hooks that a subclass
 * provides. onCreate sets the layout before binding views, attaches the presenter if one is
 * returned, and only then calls initViews and loadData, so both hooks can use bound views and
 * mPresenter. onDestroy undoes the binding, the presenter and any EventBus registration before the
 * framework's own teardown.
 */
package com.alneto.motwonhomeyh.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: layout, view binding, presenter, then initViews and loadData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseContract.BaseView {

    public static boolean ONLINE_SHOPING = false;

    /**
     * Set to the activity itself before any hook runs.
     */
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife binds, or its lookups would find nothing.
        setContentView(attachLayoutRes());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        loadData();
    }

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void loadData();

    /**
     * Both title views are optional, and a layout without them is skipped by the null checks; the
     * title text is set even when the title is hidden.
     */
    protected void initTitle(boolean showBack, boolean showTitle, String title) {
        View back = findViewById(R.id.back_img);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            titleTv.setText(title);
        }
    }

    /**
     * Applies the three-argument setup first, then the optional right-hand text in the same way.
     */
    protected void initTitle(boolean showBack, boolean showTitle, String title, boolean showRight, String rightText) {
        initTitle(showBack, showTitle, title);
        TextView right = (TextView) findViewById(R.id.right_text);
        if (right != null) {
            right.setVisibility(showRight ? View.VISIBLE : View.GONE);
            right.setText(rightText);
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Only subscribers that registered themselves are unregistered, so subclasses need not
        // unregister on their own.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
