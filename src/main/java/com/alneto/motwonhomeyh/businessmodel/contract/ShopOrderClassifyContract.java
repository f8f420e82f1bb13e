/*
 * Declares an order query by skip and status, answered with a ShopOrderBean list, and an order
 * deletion by id, answered by onDelSuccess; both requests share the single onFail callback.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ShopOrderBean;

import java.util.List;

public interface ShopOrderClassifyContract {
    interface shopOrderclassifyView extends BaseContract.BaseView {

        void onSuccess(List<ShopOrderBean> shopOrderBeanList);

        void onFail();

        void onDelSuccess();
    }
    interface shopOrderclassifyPresenter extends BaseContract.BasePresenter<shopOrderclassifyView> {

        /**
         * skip is an int and status a String.
         */
        void allOrderSelect(int skip, String status);

        void onDelOrder(String orderId);
    }
}
