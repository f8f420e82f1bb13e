/*
 * Shows the signed-in user's profile and offers editing, an avatar preview and logout. initViews
 * fills the fields at once from the UserBean passed in the intent. Every onResume then asks the
 * presenter for fresh data by userId, and onSuccess replaces user and the text fields, so edits
 * made in MyInfoEditActivity appear on return. onViewClicked is wired by the view binding and
 * routes the three clickable views. Logout goes through a confirm dialog whose two buttons share
 * onClickListener.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyInfoContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.MyInfoPresenter;
import com.alneto.motwonhomeyh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

//我的个人信息
public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.myInfoView {

    /**
     * Latest known profile: first the intent extra, then each presenter result; passed on to the
     * editor and to the image viewer.
     */
    UserBean user;
    CircleImageView photoImg;
    TextView mobileTv;
    TextView nikeEt;
    TextView sexTv;
    RelativeLayout sexRl;
    TextView birthdayTv;
    RelativeLayout birthdayRl;
    TextView addressTv;
    RelativeLayout addressRl;
    TextView quitTv;
    LinearLayout rootLv;
    String userId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_info_text11), true, "编辑");
        // Read once here and reused by every onResume request.
        userId = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
        user = getIntent().getParcelableExtra("userBean");
        // Without the extra, the fields stay empty until onSuccess fills them.
        if (user != null) {
            if (CheckUtils.checkStringNoNull(user.getAvatar())) {
                ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + user.getAvatar(), photoImg,
                        R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
            }
            mobileTv.setText(user.getMobile());
            nikeEt.setText(user.getNickname());
            sexTv.setText(user.getGender());
            birthdayTv.setText(user.getBirthday());
            addressTv.setText(user.getRemarks());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initViews on first show and again after returning from the editor, so the
        // profile reloads each time.
        mPresenter.onGetData(userId);
    }

    @Override
    protected MyInfoPresenter onCreatePresenter() {
        return new MyInfoPresenter(mContext);
    }

    DialogPopwindow dialogPopwindow;
    /**
     * Shared by both dialog buttons and told apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sure_tv://退出
                    // Logout clears the stored preferences, disconnects the chat and push
                    // services, then opens the login screen; the dialog is dismissed last.
                    BaseApplication.mSharedPrefConfigUtil.clear();
                    RongIM.getInstance().disconnect();
                    JPushInterface.stopPush(mContext);
                    CommonUtils.startLogin(MyInfoActivity.this, "");
                    dialogPopwindow.dismiss();
                    break;
                case R.id.cancel_tv://取消
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text://编辑
                Intent intent = new Intent(mContext, MyInfoEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("userBean", user);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.quit_tv://退出
                // A new dialog is built on each tap and kept in dialogPopwindow so that
                // onClickListener can dismiss it.
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.mine_info_text18),
                        mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.photo_img:
                // Skipped while no profile is known.
                if (user != null) {
                    // The viewer gets a one-URL list and starts at index 0.
                    ArrayList urls = new ArrayList<>();
                    urls.add(UrlAddress.URL + user.getAvatar());
                    Intent intent1 = new Intent(mContext, ImagePagerActivity.class);
                    intent1.putExtra("image_urls", urls);
                    intent1.putExtra("image_index", 0);
                    intent1.putExtra("flag", "1");
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void onSuccess(UserBean user) {
        this.user = user;
        // Same filling as in initViews, but this loadImage call passes no placeholder images.
        if (CheckUtils.checkStringNoNull(user.getAvatar())) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + user.getAvatar(), photoImg);
        }
        mobileTv.setText(user.getMobile());
        nikeEt.setText(user.getNickname());
        sexTv.setText(user.getGender());
        birthdayTv.setText(user.getBirthday());
        addressTv.setText(user.getRemarks());

    }

    @Override
    public void onFail() {

    }
}
