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
         * Seven positional arguments, and id is the only int among them.
         */
        void onSetAccount(String zhifubao, String alipaAccount, String identity, String verificationCode, int id, String boundMobilePhone, String accountName);

        void onGetDictList(String account_type);

        /**
         * Same shape as LoginContract's onSendCode: a phone string, then a type string.
         */
        void onSendCode(String bound_mobilePhone, String type);

        void onSelectAccount();

        /**
         * Eleven strings in a fixed order; any two can be swapped without a compile error, so
         * callers must follow the declaration.
         */
        void onSetBankAccount(String bindingType, String accountName, String openingBank, String bankAccount, String openingName, String provice, String city, String zone, String bound_mobilePhone, String vcode, String binding_id);
    }
}
