/*
 * Backs the balance screen with three requests. onGetData lists RechargeBean options and
 * onGetBalance returns the balance as a string. onRecharge submits an amount, a discount id and a
 * type and answers through onRechargeSuccess with a string. All failures use onFail(int).
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.RechargeBean;

import java.util.List;

public interface MyBalanceContract {
    interface myBalanceView extends BaseContract.BaseView {
        void onDataSuccess(List<RechargeBean> json);

        void onFail(int type);

        void onBalancceSuccess(String balance);

        void onRechargeSuccess(String data);
    }

    interface myBalancePresenter extends BaseContract.BasePresenter<myBalanceView> {
        void onGetData();

        void onGetBalance();

        /**
         * Takes an int amount, a string discountId and an int type, in that order.
         */
        void onRecharge(int amount, String discountId, int type);
    }
}
