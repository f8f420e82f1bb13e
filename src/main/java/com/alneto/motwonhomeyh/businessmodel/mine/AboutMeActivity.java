/*
 * Shows an about screen with a title bar, a line holding the app name and version, and two text
 * views that each open ServiceAgreementActivity with a title and a UrlAddress constant. Views are
 * bound through ButterKnife, and the activity has no presenter and loads no data of its own.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.name_version_tv)
    TextView nameVersionTv;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.yinsi_tv)
    TextView yinsiTv;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // The version line is built by concatenation; for example, an app name of "Home" and a
        // version name of "1.2.0" give "Home v1.2.0".
        initTitle(true, true, mContext.getResources().getString(R.string.mine_aboutme_text01));
        //设置版本号
        nameVersionTv.setText(mContext.getResources().getString(R.string.app_name) +" v"+ AppUtils.getVersionName(mContext));
    }
    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is needed because nothing on this screen calls one.
        return null;
    }

    @OnClick({R.id.xieyi_tv, R.id.yinsi_tv})
    public void onViewClicked(View view) {
        // Both views share this handler, so the view id picks the extras. Both branches use the
        // same "title" and "url" keys, so the one target activity can read either case.
        switch (view.getId()) {
            case R.id.xieyi_tv:
                //服务协议
                Intent intent=new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(intent);
                break;
            case R.id.yinsi_tv:
                //隐私政策
                Intent intent2=new Intent(mContext, ServiceAgreementActivity.class);
                intent2.putExtra("title","隐私政策");
                intent2.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_me;
    }
}
