/*
 * Declares an add-to-cart request taking a goodsId and a number; the view learns the outcome only
 * through onAddCartSuccess or onFail, and no data comes back.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

public interface ShopDetailsContract {
    interface shopDetailsView extends BaseContract.BaseView {

        void onAddCartSuccess();

        void onFail();
    }
    interface shopDetailsPresenter extends BaseContract.BasePresenter<shopDetailsView> {

        void onAddCart(String goodsId, int number);
    }
}
