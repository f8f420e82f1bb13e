/*
 * Shows the user's promotion statistics and list of referred users, and opens a ranking screen for
 * the user's rank. initViews attaches an adapter to shareUserListBeanList, asks the presenter for
 * data, then fills the phone number and avatar from shared preferences. The presenter answers
 * through onSuccess, which fills the counters and appends the returned users to that same list
 * before notifying the adapter. onClick navigates only after a response has been stored.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.MyTuiGuangItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.FanlizhongxinMyTuiguangBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FanlizhongxinMyTuiguangContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.FanlizhongxinMyTuiguangPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MyTuiGuangActivity extends BaseActivity<FanlizhongxinMyTuiguangPresenter> implements FanlizhongxinMyTuiguangContract.fanlizhongxinMyTuiguangView {
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.total_nums_tv)
    TextView totalNumsTv;
    @BindView(R.id.yx_nums_tv)
    TextView yxNumsTv;
    @BindView(R.id.paiming_tv)
    TextView paimingTv;
    @BindView(R.id.yxtgl_tv)
    TextView yxtglTv;
    @BindView(R.id.tgzsy_tv)
    TextView tgzsyTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter holds this same list object; onSuccess changes it in place, so replacing the
     * reference would leave the adapter showing the old list.
     */
    List<FanlizhongxinMyTuiguangBean.ShareUserListBean> shareUserListBeanList = new ArrayList<>();
    MyTuiGuangItemAdapter myTuiGuangItemAdapter;
    /**
     * Last response from onSuccess; stays null until the first success, and while null the ranking
     * click does nothing.
     */
    FanlizhongxinMyTuiguangBean myTuiguangBean;
    @BindView(R.id.paiming_click_tv)
    TextView paimingClickTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_tuiguang;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"我的推广");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        myTuiGuangItemAdapter = new MyTuiGuangItemAdapter(shareUserListBeanList,mContext);
        recyclerview.setAdapter(myTuiGuangItemAdapter);
        // The phone number and avatar below come from local preferences, not from this request's
        // response.
        mPresenter.onMyShareData();
        // Missing keys yield empty strings, leaving mobileTv blank and the image URL equal to
        // UrlAddress.URL alone.
        String mobileStr = BaseApplication.mSharedPrefConfigUtil.getString("mobile","");
        String photoStr = BaseApplication.mSharedPrefConfigUtil.getString("photo","");
        mobileTv.setText(mobileStr);
        // The default photo serves as both placeholder and error image.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + photoStr,photoImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(FanlizhongxinMyTuiguangBean myTuiguangBean) {
        this.myTuiguangBean = myTuiguangBean;
        totalNumsTv.setText("推广总次数：" + myTuiguangBean.getAllNumber());
        yxNumsTv.setText("有效推广次数：" + myTuiguangBean.getValidNumber());
        // Appending "" turns the value into text; if it is an int, setText(int) would otherwise
        // treat it as a string resource id.
        yxtglTv.setText(myTuiguangBean.getValidPercent()+"");
        // For example, an amount of 12.5 shows as "¥12.5元".
        tgzsyTv.setText("¥" + myTuiguangBean.getAmountAll() + "元");
        paimingTv.setText(myTuiguangBean.getRank()+"");

        // Appends to whatever the list already holds, then the adapter is told to redraw
        // everything.
        shareUserListBeanList.addAll(myTuiguangBean.getShareUserList());
        myTuiGuangItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected FanlizhongxinMyTuiguangPresenter onCreatePresenter() {
        return new FanlizhongxinMyTuiguangPresenter(mContext);
    }

    @OnClick(R.id.paiming_click_tv)
    public void onClick() {
        if (myTuiguangBean != null) {
            Intent intent = new Intent(mContext,TuiGuangPaiMingActivity.class);
            // TuiGuangPaiMingActivity receives the rank under the extra key "rank".
            intent.putExtra("rank",myTuiguangBean.getRank());
            startActivity(intent);
        }
    }
}
