package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface OrderPayContract {
    interface orderPayView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(String data);
    }

    interface orderPayPresenter extends BaseContract.BasePresenter<orderPayView> {

        /**
         * Takes an order id, an int pay type and a string isCard; success returns a string.
         */
        void onGetData(String orderId, int payType, String isCard);
    }
}
