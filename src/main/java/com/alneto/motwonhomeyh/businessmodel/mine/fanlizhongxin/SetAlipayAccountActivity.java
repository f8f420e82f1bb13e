/*
 * Saves an Alipay withdrawal account after an SMS check. Tapping the code button opens a slider
 * puzzle, and its verification token goes to the presenter with the stored mobile number.
 * onSendCodeSuccess keeps the returned id and locks the button for 60 seconds. Tapping save checks
 * the fields and the id, then submits everything in one call. onSuccess closes the screen, while
 * onFail only hides the progress dialog so the user can try again.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.AccountBankBean;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SetAlipayAccountContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.SetAlipayAccountPresenter;
import com.alneto.motwonhomeyh.config.SharedConstants;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置支付宝提现账户，验证码发到已登录的手机号。
 */
public class SetAlipayAccountActivity extends BaseActivity<SetAlipayAccountPresenter> implements SetAlipayAccountContract.setAlipayAccountView {

    EditText alipayAccountEt;
    EditText accountNameEt;
    TextView mobileTv;
    EditText yzmEt;
    TextView yzmTv;
    TextView addTv;

    String mobile;
    /**
     * Empty until onSendCodeSuccess stores an id; saving is refused while it stays empty.
     */
    String codeId = "";
    ZLoadingDialog dialog;
    CountDownTimer countDownTimer;
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_alipay_account;
    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "设置支付宝账户");
        // Falls back to an empty string when no mobile is stored; the number is shown in a
        // TextView, so the user cannot edit it.
        mobile = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.mobile, "");
        mobileTv.setText(mobile);

        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            // Runs once the puzzle is solved; onSendCodeSuccess or onFail dismisses the progress
            // dialog opened here.
            @Override
            public void onResultsClick(String captchaVerification) {
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(captchaVerification, mobile);
            }
        });
    }

    /**
     * Nothing to fetch: the only data, the mobile number, is read in initViews.
     */
    @Override
    protected void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yam_tv:
                blockPuzzleDialog.show();
                break;
            case R.id.add_tv:
                String account = alipayAccountEt.getText().toString().trim();
                String name = accountNameEt.getText().toString().trim();
                String code = yzmEt.getText().toString().trim();
                // The checks run in this order, so a user who filled account and name and typed a
                // code without ever requesting one is stopped at the codeId check.
                if (!CheckUtils.checkStringNoNull(account) || !CheckUtils.checkStringNoNull(name)) {
                    MyToast.s("请填写支付宝账号和真实姓名");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s(getResources().getString(R.string.login_text06));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(codeId)) {
                    MyToast.s("请先获取验证码");
                    return;
                }
                dialog = CommonUtils.getDialog(mContext, "正在提交…");
                // type 1 is the Alipay account, as in CashWithdrawalActivity; an empty id adds a
                // new account.
                mPresenter.onSetAccount(account, "", mobile, name, 1, code, codeId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating the button after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        if (dialog != null) dialog.dismiss();
        MyToast.s("设置成功");
        finish();
    }

    /**
     * Part of the shared view contract; this screen requests no dictionary, so there is nothing to
     * handle.
     */
    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data) {

    }

    @Override
    public void onFail(int type) {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onSendCodeSuccess(String code) {
        if (dialog != null) dialog.dismiss();
        this.codeId = code;
        // Sixty seconds in one-second steps; onTick divides by 1000, so 45300 ms left shows 45
        // followed by the login_text04 suffix.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers a tick arriving after the bindings have set yzmTv to null.
                if (yzmTv != null) {
                    yzmTv.setText((millisUntilFinished / 1000) + getString(R.string.login_text04));
                    // While the button is not clickable the puzzle cannot be reopened; onFinish
                    // makes it clickable again.
                    yzmTv.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (yzmTv != null) {
                    yzmTv.setText(getString(R.string.login_text02));
                    yzmTv.setClickable(true);
                }
            }
        }.start();
    }

    /**
     * This screen never requests the account list or saves a bank card, so these callbacks do
     * nothing.
     */
    @Override
    public void onGetAccountSuccess(List<AccountBankBean> data) {

    }

    @Override
    public void onSetBankSuccess() {

    }
}
