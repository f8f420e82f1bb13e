/*
 * Shows a rebate summary and links out to the promotion, balance, QR-code and copy actions.
 * initViews asks the presenter for the summary, and onSuccess writes the invited-user count,
 * yesterday's amount and the total amount into three text views. onClick dispatches by view id: it
 * opens MyTuiGuangActivity or AccountMoneyActivity, shows a QR popup centered over rootLv, or
 * copies a fixed text to the clipboard and confirms with a toast.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.FanlizhongxinHomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FanlizhongxinHomeContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.FanlizhongxinHomePresenter;
import com.alneto.motwonhomeyh.popupwindow.QR_CodePopupwindow;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.MyToast;

/**
 * describe: 返利中心
 */

public class FanlizhongxinActivity extends BaseActivity<FanlizhongxinHomePresenter> implements FanlizhongxinHomeContract.fanlizhongxinView {

    TextView ckwdgxTv ;
    TextView crashTv ;
    TextView yqHaoyouTv ;
    TextView yesterdayIncomeTv ;
    TextView allIncomeTv ;
    TextView tgCodeTv ;
    TextView tgHaibaoTv ;
    TextView fxFxljTv ;
    TextView yqmTv ;
    TextView copyTv ;
    LinearLayout rootLv ;
    /**
     * The popup is kept in a field so its close callback can reach it, and a new one is created on
     * each tg_code_tv tap.
     */
    QR_CodePopupwindow notOpenPopupwindow ;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fanlizhongxin;
    }

    @Override
    protected void initViews() {
        initTitle(true , true , "返利中心") ;
        mPresenter.onGetData();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FanlizhongxinHomePresenter onCreatePresenter() {
        return new FanlizhongxinHomePresenter(mContext);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ckwdgx_tv:
                startActivity(new Intent(mContext , MyTuiGuangActivity.class));
                break;
            case R.id.crash_tv:  //提现
                // Even though this is labelled as withdrawal, it opens the balance screen, which
                // leads on to CashWithdrawalActivity.
                startActivity(new Intent(mContext , AccountMoneyActivity.class));
                break;
            case R.id.tg_code_tv:
                notOpenPopupwindow = new QR_CodePopupwindow(this, new QR_CodePopupwindow.CloseListener() {
                    @Override
                    public void onClickClose() {
                        // The field is checked because the callback reads it only after
                        // construction has finished and the field has been set.
                        if(notOpenPopupwindow != null){
                            notOpenPopupwindow.dismiss();
                        }
                    }
                });
                // rootLv only supplies the window to attach to; Gravity.CENTER with zero offsets
                // places the popup in the middle of the screen.
                notOpenPopupwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                notOpenPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            case R.id.copy_tv:
                // The copied text is the fixed literal shown here, not a value from the loaded
                // summary.
                CommonUtils.copyClipboard(mContext , "233");
                MyToast.s("复制成功");
                break;
        }
    }

    @Override
    public void onSuccess(FanlizhongxinHomeBean fanlizhongxinHomeBean) {
        // Prefixing "" turns the getter's value into a String before it reaches setText.
        yqHaoyouTv.setText("" + fanlizhongxinHomeBean.getUserNumber());
        yesterdayIncomeTv.setText("" + fanlizhongxinHomeBean.getAmountYesterday());
        // getAmountAll is passed straight to setText without conversion.
        allIncomeTv.setText(fanlizhongxinHomeBean.getAmountAll());
    }

    @Override
    public void onFail() {

    }
}
