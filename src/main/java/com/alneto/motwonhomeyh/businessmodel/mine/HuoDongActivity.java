/*
 * Shows a screen with the activity title and its layout only; it has no presenter, since
 * onCreatePresenter returns null, and it loads no data.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;

/**
 * 活动
 */
public class HuoDongActivity extends BaseActivity {

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.mine_info_text19));

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_huodong;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
