/*
 * Lets the user choose a withdrawal account type: the Alipay and bank entries open their own setup
 * screens, while the WeChat entry asks the Umeng share SDK for the user's WeChat platform info.
 * The outcome of that request comes back on authListener and is shown as a toast. The screen uses
 * no presenter.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SetAccountActivity extends BaseActivity {
    @BindView(R.id.alipy_tv)
    TextView alipyTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_account;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"设置提现账户");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @OnClick({R.id.alipy_tv, R.id.bank_tv, R.id.weixin_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipy_tv:
                startActivity(new Intent(mContext,SetAlipayAccountActivity.class));
                break;
            case R.id.bank_tv:
                startActivity(new Intent(mContext,SetBankAccountActivity.class));
                break;
            case R.id.weixin_tv:
                // The result comes back later on authListener; this activity is passed to the SDK
                // as the one it works with.
                UMShareAPI.get(mContext).getPlatformInfo(this,SHARE_MEDIA.WEIXIN,authListener);
                break;
        }
    }

    /**
     * Set as a field initializer, so it already exists before any click can trigger the WeChat
     * request.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(mContext,"成功了",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // If the throwable has no message, concatenation shows "失败：null".
            Toast.makeText(mContext,"失败："+throwable.getMessage(),Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext,"取消了",Toast.LENGTH_LONG).show();

        }
    };
}
