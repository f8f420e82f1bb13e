/*
 * Two parameterless requests feed the view. onGetPayWithdraw returns one WithdrawBean to
 * onSuccess, and onGetPayShowLog returns a PayShowLogBean list to onPayShowLogSuccess; both share
 * one onFail that takes no argument.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.PayShowLogBean;
import com.alneto.motwonhomeyh.bean.WithdrawBean;

import java.util.List;

public interface IncomeWithdrawContract {
    interface incomeWithdrawView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(WithdrawBean data);

        void onPayShowLogSuccess(List<PayShowLogBean> list);
    }

    interface incomeWithdrawPresenter extends BaseContract.BasePresenter<incomeWithdrawView> {
        void onGetPayWithdraw();

        void onGetPayShowLog();
    }
}
