package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface CashWithdrawalContract {
    interface cashWithdrawalView extends BaseContract.BaseView {
        void onFail();

        void onSuccess();
    }

    interface cashWithdrawalPresenter extends BaseContract.BasePresenter<cashWithdrawalView> {
        /**
         * The amount is a string, while accountType is an int.
         */
        void onWithdrawal(int accountType, String amount);
    }
}
