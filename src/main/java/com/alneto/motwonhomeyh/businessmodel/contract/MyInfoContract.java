/*
 * onGetData(id) loads one user's UserBean into the view's onSuccess; a failed request calls onFail
 * with no argument.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.UserBean;

public interface MyInfoContract {
    interface myInfoView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(UserBean data);
    }

    interface myInfoPresenter extends BaseContract.BasePresenter<myInfoView> {
        void onGetData(String id);
    }
}
