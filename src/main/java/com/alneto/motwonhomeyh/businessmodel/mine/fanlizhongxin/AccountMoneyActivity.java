/*
 * Shows the account balance and a list of payment log entries, and leads to the account-setup and
 * withdrawal screens. initViews asks the presenter for the withdrawal info and the log. onSuccess
 * stores the WithdrawBean and displays its valid amount. onPayShowLogSuccess appends the received
 * entries to the list behind the adapter. onClick is wired by the binding class: set_account_tv
 * opens SetAccountActivity, and liji_crash_tv opens CashWithdrawalActivity with the valid amount,
 * but only once onSuccess has stored a bean.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.AccountMoneyItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.PayShowLogBean;
import com.alneto.motwonhomeyh.bean.WithdrawBean;
import com.alneto.motwonhomeyh.businessmodel.contract.IncomeWithdrawContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.IncomeWithdrawPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 账户余额
 *
 */

public class AccountMoneyActivity extends BaseActivity<IncomeWithdrawPresenter> implements IncomeWithdrawContract.incomeWithdrawView {

    TextView guizeTv ;
    TextView moneyTv ;
    TextView setAccountTv ;
    TextView lijiCrashTv ;
    RecyclerView recyclerview ;

    /**
     * This stays null until onSuccess runs, and the withdraw button is ignored while it is null.
     */
    WithdrawBean withdrawSignBean ;
    AccountMoneyItemAdapter accountMoneyItemAdapter ;
    List<PayShowLogBean> logBeanList = new ArrayList<>() ;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_money;
    }

    @Override
    protected void initViews() {
        initTitle(true , true , "账户余额") ;
        // Both requests are issued before the adapter below exists, yet onPayShowLogSuccess calls
        // notifyDataSetChanged on that adapter, so the adapter must be set up before that callback
        // arrives.
        mPresenter.onGetPayWithdraw();
        mPresenter.onGetPayShowLog();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        accountMoneyItemAdapter = new AccountMoneyItemAdapter(logBeanList , mContext) ;
        recyclerview.setAdapter(accountMoneyItemAdapter);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected IncomeWithdrawPresenter onCreatePresenter() {
        return new IncomeWithdrawPresenter(mContext);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the rules view has no action.
            case R.id.guize_tv: //账户规则
                break;
            case R.id.set_account_tv: // 设置账户
                startActivity(new Intent(mContext , SetAccountActivity.class));
                break;
            case R.id.liji_crash_tv: //立即提现
                if(withdrawSignBean == null){
                    return;
                }
                Intent intent = new Intent(mContext , CashWithdrawalActivity.class) ;
                // CashWithdrawalActivity reads this value with getDoubleExtra, which returns its
                // 0.00 default unless the extra was stored as a double.
                intent.putExtra("money" , withdrawSignBean.getValid());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(WithdrawBean withdrawSignBean) {
        this.withdrawSignBean = withdrawSignBean ;
        moneyTv.setText("¥" + withdrawSignBean.getValid());
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onPayShowLogSuccess(List<PayShowLogBean> payShowLogBeanList) {
        // The received entries are appended without clearing, so every successful callback adds to
        // the entries already shown.
        logBeanList.addAll(payShowLogBeanList);
        accountMoneyItemAdapter.notifyDataSetChanged();
    }
}
