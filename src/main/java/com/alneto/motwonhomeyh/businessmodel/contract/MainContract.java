/*
 * Its presenter interface is named loginPresenter; onGetChannel and onChannel both take a channel
 * string. The view gets an address JSON string, a channel confirmation, or onFail(int).
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface MainContract {
    interface mainView extends BaseContract.BaseView {

        void onFail(int type);

        void onGetAddressSuccess(String json);

        void onChannelSuccess();
    }

    interface loginPresenter extends BaseContract.BasePresenter<mainView> {
        void onGetChannel(String channel);

        void onChannel(String channel);
    }
}
