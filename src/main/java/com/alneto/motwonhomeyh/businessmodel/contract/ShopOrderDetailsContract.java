/*
 * Declares fetching and deleting one order by its id; the fetch answers with a
 * ShopOrderDetailsBean, the delete with onDelSuccess, and either may end in the shared onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ShopOrderDetailsBean;

public interface ShopOrderDetailsContract {
    interface shopOrderDetailsView extends BaseContract.BaseView {

        void onDataSuccess(ShopOrderDetailsBean bean);

        void onDelSuccess();

        void onFail();
    }
    interface shopOrderDetailsPresenter extends BaseContract.BasePresenter<shopOrderDetailsView> {

        void onGetData(String orderId);

        void onDelOrder(String orderId);
    }
}
