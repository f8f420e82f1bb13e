package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface OrderPayContract {
    interface orderPayView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(String data);
    }

    interface orderPayPresenter extends BaseContract.BasePresenter<orderPayView> {

        /**
         * Takes an order id, an int type and a string key; success returns a string.
         */
        void onGetData(String id, int type, String key);
    }
}
