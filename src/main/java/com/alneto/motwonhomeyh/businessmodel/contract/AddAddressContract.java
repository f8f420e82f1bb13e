package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface AddAddressContract {
    interface addAddressView extends BaseContract.BaseView {
        void onSuccess();

        void onFail();
    }

    interface addAddressPresenter extends BaseContract.BasePresenter<addAddressView> {
        /**
         * Every field is a string except defaul, which is a boolean.
         */
        void onAddAddress(String area, boolean defaul, String detail, String gps, String id, String mobile, String name);
    }
}
