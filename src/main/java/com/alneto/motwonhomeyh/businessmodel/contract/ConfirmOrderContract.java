package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ConfirmUpdateBean;

import java.util.List;

public interface ConfirmOrderContract {
    interface confirmOrderView extends BaseContract.BaseView {
        void onFail();

        /**
         * Success hands the view a plain string rather than a bean.
         */
        void onCreateSuccess(String data);
    }

    interface confirmOrderPresenter extends BaseContract.BasePresenter<confirmOrderView> {
        /**
         * state is a string, use is a boolean.
         */
        void onCreateOrder(String id, String state, List<ConfirmUpdateBean> Img, boolean use);
    }
}
