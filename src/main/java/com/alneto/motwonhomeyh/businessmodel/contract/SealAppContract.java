/*
 * onGetData(userId) fetches a UserBean for the view's onSuccess; any failure reaches onFail, which
 * takes no argument.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.UserBean;

public interface SealAppContract {
    interface SealAppView extends BaseContract.BaseView {
        void onSuccess(UserBean userBean);

        void onFail();
    }

    interface SealPresenter extends BaseContract.BasePresenter<SealAppView> {
        void onGetData(String userId);
    }
}
