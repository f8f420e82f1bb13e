/*
 * Submits a withdrawal request of an amount the user types, to an account kind chosen from a
 * picker. initViews reads the "money" extra and shows it as the available balance. onClick can
 * copy that balance into the input, open the account picker, or submit. Submitting needs non-empty
 * text (as judged by CheckUtils.checkStringNoNull) and a chosen account, because type stays at -1
 * until the picker sets it to 1 or 2. The raw text and the type then go to the presenter's
 * onWithdrawal, and onSuccess shows a toast and closes the screen.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.businessmodel.contract.CashWithdrawalContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.CashWithdrawalPresenter;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 提现
 *
 */

public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter> implements CashWithdrawalContract.cashWithdrawalView {

    EditText moneyTv ;
    TextView withdrawalTv ; //全部提现
    TextView balanceTv ; //提现余额
    TextView selectAccount ; //选择账户
    TextView addTv ; // 提交

    double money ;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    protected void initViews() {
        initTitle(true , true , "提现");
        money = getIntent().getDoubleExtra("money" , 0.00) ;
        // Java string concatenation of the double gives, for example, "可提现余额12.5元" for 12.5 and
        // "可提现余额0.0元" when no extra was passed.
        balanceTv.setText("可提现余额" + money + "元");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected CashWithdrawalPresenter onCreatePresenter() {
        return new CashWithdrawalPresenter(mContext);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawal_tv:
                // This fills the input with the whole balance as Java prints a double, so 100
                // becomes "100.0".
                moneyTv.setText("" + money);
                break;
            case R.id.select_account:
                selectBank() ;
                break;
            case R.id.add_tv: //提交
                // This local String hides the double field of the same name; the typed text, not
                // the balance, is what is sent.
                String money = moneyTv.getText().toString() ;
                if(CheckUtils.checkStringNoNull(money)){
                    // Without a picked account, type is still -1 and the request is not sent.
                    if(type == -1){
                        MyToast.s("请选择提现账户");
                        return;
                    }
                    // The amount is passed as the raw text the user typed.
                    mPresenter.onWithdrawal(type , money);
                }else {
                    MyToast.s("请输入提现金额");
                }
                break;
        }
    }

    /**
     * Holds -1 until an account is picked; the picker then sets 1 for row 0 and 2 for row 1.
     */
    private int type = -1 ;
    /**
     * 选择提现账户类型
     */
    private void selectBank() {
        // The options list and the picker are rebuilt on every tap, so each selection starts from
        // a new picker.
        List<String> bankList = new ArrayList<>();
        bankList.add("支付宝");
        bankList.add("银行卡");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String bankName = bankList.size() > 0 ?
                        bankList.get(options1) : "";
                // For example, picking the second row gives options1 == 1, which sets type to 2
                // and shows that row's label in selectAccount.
                if(options1 == 0){
                    type = 1 ;
                }else if(options1 == 1){
                    type = 2 ;
                }
                selectAccount.setText(bankName);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color)) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // The picker gets a single list, so only options1 carries a selection.
        pvOptions.setPicker(bankList);
        pvOptions.show();
    }

    @Override
    public void onSuccess() {
        MyToast.s("提现成功");
        // The screen closes only after the presenter reports success.
        finish();
    }

    @Override
    public void onFail() {

    }
}
