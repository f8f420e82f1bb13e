/*
 * Declares one request, onFollowData, taking a favor flag and an id; the view learns only of
 * success, or of onFail with an int pager.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface StoreDetailsContract {
    interface storeDetailsView extends BaseContract.BaseView {

        void onFail(int pager);

        void onFollowSuccess();
    }
    interface storeDetailsPresenter extends BaseContract.BasePresenter<storeDetailsView> {

        void onFollowData(boolean favor, String id);
    }
}
