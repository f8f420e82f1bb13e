/*
 * Saves a bank-card withdrawal account after an SMS check, reusing the Alipay presenter and view
 * contract. Tapping the province or bank field records which one in dictType and asks the
 * presenter for that dictionary. onGetDictListBodySuccess turns the entries into labels and opens
 * a picker that writes the choice back into that field. The code button opens a slider puzzle
 * whose token, with the stored mobile, requests an SMS code; onSendCodeSuccess keeps the returned
 * id and locks the button for 60 seconds. Save checks the fields, submits them in one call, and
 * onSetBankSuccess closes the screen.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置银行卡提现账户。省份和开户行从字典（"province"、"bank"）选，验证码发到已登录的手机号。
 */
public class SetBankAccountActivity extends BaseActivity<SetAlipayAccountPresenter> implements SetAlipayAccountContract.setAlipayAccountView {

    TextView selectPrivince;
    EditText cityEt;
    TextView selectKaihuhang;
    EditText kaihuZhiEt;
    EditText kaNumberEt;
    EditText accountNameEt;
    TextView addTv;
    TextView yzmTv;
    TextView mobileTv;
    EditText yzmEt;

    String mobile;
    /**
     * Empty until onSendCodeSuccess stores an id; saving is refused while it stays empty.
     */
    String codeId = "";
    /**
     * The dictionary type last requested, so onGetDictListBodySuccess knows which text to fill.
     */
    String dictType;
    ZLoadingDialog dialog;
    CountDownTimer countDownTimer;
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_bank_account;
    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "设置银行卡账户");
        // Falls back to an empty string when no mobile is stored; the field only displays it.
        mobile = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.mobile, "");
        mobileTv.setText(mobile);

        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            // Runs after the puzzle is solved; onSendCodeSuccess or onFail dismisses the dialog
            // opened here.
            @Override
            public void onResultsClick(String captchaVerification) {
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(captchaVerification, mobile);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_privince:
                dictType = "province";
                mPresenter.onGetDictList(dictType);
                break;
            case R.id.select_kaihuhang:
                dictType = "bank";
                mPresenter.onGetDictList(dictType);
                break;
            case R.id.yam_tv:
                blockPuzzleDialog.show();
                break;
            case R.id.add_tv:
                // Province and bank are TextViews filled only by the picker, so they are read
                // without trimming.
                String province = selectPrivince.getText().toString();
                String bank = selectKaihuhang.getText().toString();
                String account = kaNumberEt.getText().toString().trim();
                String name = accountNameEt.getText().toString().trim();
                String code = yzmEt.getText().toString().trim();
                // Branch and city are not checked and may be sent empty; the four fields here must
                // be filled before the code checks run.
                if (!CheckUtils.checkStringNoNull(province) || !CheckUtils.checkStringNoNull(bank)
                        || !CheckUtils.checkStringNoNull(account) || !CheckUtils.checkStringNoNull(name)) {
                    MyToast.s("请填写完整的银行卡信息");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s(getResources().getString(R.string.login_text06));
                    return;
                }
                // A code typed without ever requesting one leaves codeId empty and is refused
                // here.
                if (!CheckUtils.checkStringNoNull(codeId)) {
                    MyToast.s("请先获取验证码");
                    return;
                }
                dialog = CommonUtils.getDialog(mContext, "正在提交…");
                // type "2" is the bank account, as in CashWithdrawalActivity; an empty id adds a
                // new account.
                mPresenter.onSetBankAccount(account, bank, kaihuZhiEt.getText().toString().trim(),
                        cityEt.getText().toString().trim(), "", mobile, name, province, "2", code, codeId);
                break;
        }
    }

    /**
     * Builds and shows a new single-column picker each time a dictionary arrives; the chosen label
     * goes into textView, the field that dictType selected.
     */
    private void showPicker(final List<String> items, final TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen row, so 2 picks the third label; with an
                // empty dictionary the field is set to an empty string instead of indexing out of
                // range.
                textView.setText(items.size() > 0 ? items.get(options1) : "");
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking on after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // Saving the bank account reports through onSetBankSuccess, which shows the toast and
        // finishes; this only closes the progress dialog.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data) {
        // A null list opens no picker, so the field keeps its previous text.
        if (data == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (DictListByTypeBean bean : data) {
            items.add(bean.getLabel());
        }
        // Any type other than "province" fills the bank field; dictType holds the value set by the
        // most recent tap.
        showPicker(items, "province".equals(dictType) ? selectPrivince : selectKaihuhang);
    }

    @Override
    public void onFail(int type) {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onSendCodeSuccess(String code) {
        if (dialog != null) dialog.dismiss();
        this.codeId = code;
        // Sixty seconds in one-second ticks; the label shows whole seconds left, so 45300 ms
        // displays 45 followed by the login_text04 suffix.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (yzmTv != null) {
                    yzmTv.setText((millisUntilFinished / 1000) + getString(R.string.login_text04));
                    // The button stays non-clickable until onFinish, which blocks another puzzle
                    // and code request; the null checks cover ticks after the bindings were
                    // cleared.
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
     * This screen never requests the account list, so the callback has nothing to do.
     */
    @Override
    public void onGetAccountSuccess(List<AccountBankBean> data) {

    }

    @Override
    public void onSetBankSuccess() {
        if (dialog != null) dialog.dismiss();
        MyToast.s("设置成功");
        finish();
    }
}
