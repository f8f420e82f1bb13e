/*
 * Fills the header first from the nickname and mobile saved in shared preferences. Then, if a user
 * id is stored, it asks SealAppPresenter for the user and overwrites the header with the reply in
 * onSuccess. The returned UserBean is kept, so a tap on the avatar or the name can pass it to
 * MyInfoActivity. View fields are set by MineFragment_ViewBinding, and every bound click arrives
 * in onViewClicked, which maps the view id to an Intent.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SealAppContract;
import com.alneto.motwonhomeyh.businessmodel.mine.AboutMeActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.FeedBackActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.HuoDongActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyAddressActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyBalanceActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyFollowActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyInfoActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyYouhuijuanActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin.FanlizhongxinActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.SealAppPresenter;
import com.alneto.motwonhomeyh.config.SharedConstants;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.CircleImageView;

/**
 * Mine tab: the user's header, loaded again each time the tab shows, and the entries to the
 * user's own screens.
 */
public class MineFragment extends BaseFragment<SealAppPresenter> implements SealAppContract.SealAppView {

    /**
     * Set by MineFragment_ViewBinding; null before binding and after unbind.
     */
    CircleImageView photoImg;
    TextView nameTv;
    TextView mobileTv;
    /**
     * The last user from onSuccess. It is null until a load succeeds, and in that case
     * MyInfoActivity receives a null userBean extra.
     */
    private UserBean userBean;
    /**
     * Number put into the dial Intent for the kefu entry.
     */
    String kefuPhone = "13000000001";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected SealAppPresenter onCreatePresenter() {
        return new SealAppPresenter(this, mContext);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void updateViews() {
        // An empty id means no saved user. The header still shows the saved text, or blanks, but
        // no request is made.
        String id = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.id, "");
        nameTv.setText(BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.nikename, ""));
        mobileTv.setText(BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.mobile, ""));
        if (!id.isEmpty()) {
            mPresenter.onGetData(id);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // nameTv is null outside the bound lifetime, so a hide or show change then does not touch
        // views.
        if (!hidden && nameTv != null) {
            updateViews();
        }
    }

    @Override
    public void onSuccess(UserBean userBean) {
        // The reply can arrive after unbind, when nameTv is null. A null bean is ignored so the
        // text taken from preferences stays.
        if (nameTv == null || userBean == null) {
            return;
        }
        this.userBean = userBean;
        nameTv.setText(userBean.getNickname());
        mobileTv.setText(userBean.getMobile());
        // The avatar value is appended to UrlAddress.URL to form the image address, so it is
        // treated as a path under that base.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + userBean.getAvatar(), photoImg,
                R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
    }

    @Override
    public void onFail() {
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Avatar and name share one destination, and both pass the cached userBean.
            case R.id.photo_img:
            case R.id.name_tv:
                intent = new Intent(mContext, MyInfoActivity.class);
                intent.putExtra("userBean", userBean);
                break;
            case R.id.address_tv:
                intent = new Intent(mContext, MyAddressActivity.class);
                break;
            case R.id.follow_tv:
                intent = new Intent(mContext, MyFollowActivity.class);
                break;
            case R.id.youhuijuan_tv:
                intent = new Intent(mContext, MyYouhuijuanActivity.class);
                intent.putExtra("merchantId", "");
                break;
            case R.id.balance_tv:
                intent = new Intent(mContext, MyBalanceActivity.class);
                break;
            case R.id.fanli_tv:
                intent = new Intent(mContext, FanlizhongxinActivity.class);
                break;
            case R.id.feedback_tv:
                intent = new Intent(mContext, FeedBackActivity.class);
                break;
            case R.id.about_tv:
                intent = new Intent(mContext, AboutMeActivity.class);
                break;
            case R.id.huodong_tv:
                intent = new Intent(mContext, HuoDongActivity.class);
                break;
            case R.id.kefu_tv:
                // ACTION_DIAL only opens the dialler with the number filled in. It does not place
                // the call, so it needs no call permission.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuPhone));
                break;
        }
        // An id not listed above leaves intent null, so nothing starts.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
