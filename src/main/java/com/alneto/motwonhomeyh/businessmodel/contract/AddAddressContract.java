package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface AddAddressContract {
    interface addAddressView extends BaseContract.BaseView {
        void onSuccess();

        void onFail();
    }

    interface addAddressPresenter extends BaseContract.BasePresenter<addAddressView> {
        /**
         * Every field is a string except state, which is a boolean.
         */
        void onAddAddress(String id, boolean state, String name, String phone, String consignee, String address, String detailAddre);
    }
}
