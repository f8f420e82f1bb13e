/*
 * Sets up payout accounts. onSendCode sends a captcha verification and mobile and reports a code
 * string, and both account setters take validCode and validCodeId alongside the details.
 * onGetDictList returns dictionary options as an ArrayList, and onSelectAccount returns saved
 * AccountBankBean entries. Each request has a success callback, and failures share onFail(int).
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.AccountBankBean;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface SetAlipayAccountContract {
    interface setAlipayAccountView extends BaseContract.BaseView {
        void onSuccess();

        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data);

        void onFail(int type);

        void onSendCodeSuccess(String code);

        void onGetAccountSuccess(List<AccountBankBean> data);

        void onSetBankSuccess();
    }

    interface setAlipayAccountPresenter extends BaseContract.BasePresenter<setAlipayAccountView> {
        /**
         * Seven positional arguments, and type is the only int among them.
         */
        void onSetAccount(String account, String id, String mobile, String name, int type, String validCode, String validCodeId);

        void onGetDictList(String type);

        /**
         * Same shape as LoginContract's onSendCode: a captcha verification string, then a mobile string.
         */
        void onSendCode(String captchaVerification, String mobile);

        void onSelectAccount();

        /**
         * Eleven positional strings, type included, whereas onSetAccount takes type as an int.
         * Swapped arguments here still compile, so keep the declared order.
         */
        void onSetBankAccount(String account, String bank, String branchBank, String city, String id, String mobile, String name, String province, String type, String validCode, String validCodeId);
    }
}
