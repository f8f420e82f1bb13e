/*
 * Creates an order from an address, a coupon id and an item list. The view receives the new
 * order's data string through onCreateSuccess, or onFail with no details.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ConfirmUpdateBean;

import java.util.List;

public interface ConfirmOrderContract {
    interface confirmOrderView extends BaseContract.BaseView {
        void onFail();

        void onCreateSuccess(String data);
    }

    interface confirmOrderPresenter extends BaseContract.BasePresenter<confirmOrderView> {
        /**
         * couponId is a string, clearCart is a boolean.
         */
        void onCreateOrder(String addressId, String couponId, List<ConfirmUpdateBean> detailList, boolean clearCart);
    }
}
