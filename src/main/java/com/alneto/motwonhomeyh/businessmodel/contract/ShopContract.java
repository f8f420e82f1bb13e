/*
 * Declares one request, onGetShopDetails by id, whose outcome reaches the view as a single
 * ShopContentBean or as onFail; the presenter is bound to that view type.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ShopContentBean;

public interface ShopContract {
    interface shopView extends BaseContract.BaseView {

        void onFail();

        void onGetShopDetailsSuccess(ShopContentBean mShopContent);
    }
    interface shopPresenter extends BaseContract.BasePresenter<shopView> {

        void onGetShopDetails(String id);
    }
}
