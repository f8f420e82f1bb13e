/*
 * Links the address-list screen to its presenter. onGetData loads the addresses into onSuccess,
 * while onSetDefault and onDelAddress change one address by id and report onSetDefaultSuccess or
 * onDelSuccess. Every failure arrives through onFail with an int type.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.AddressBean;

import java.util.List;

public interface AddressListContract {
    interface addressListView extends BaseContract.BaseView {
        void onFail(int type);

        void onSuccess(List<AddressBean> list);

        void onSetDefaultSuccess();

        void onDelSuccess();
    }

    interface addressListPresenter extends BaseContract.BasePresenter<addressListView> {
        void onGetData();

        /**
         * Set-default and delete both identify the address by its string id.
         */
        void onSetDefault(String id);

        void onDelAddress(String id);
    }
}
