/*
 * Declares one request without parameters, answered by a single MessageBean through onSuccess or
 * by onFail without detail; the presenter is typed to this view.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.MessageBean;

public interface SystemMessageContract {
    interface systemMessageView extends BaseContract.BaseView {

        void onSuccess(MessageBean messageBean);

        void onFail();
    }
    interface systemMessagePresenter extends BaseContract.BasePresenter<systemMessageView> {

        void onGetData();
    }
}
