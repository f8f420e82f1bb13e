/*
 * Declares one request without parameters whose result reaches the view as a ShopHomeBean through
 * onHomeSuccess, or as onFail, which carries no detail.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;

public interface ShopHomeContract {
    interface shopHomeView extends BaseContract.BaseView {

        void onFail();

        void onHomeSuccess(ShopHomeBean bean);
    }
    interface shopHomePresenter extends BaseContract.BasePresenter<shopHomeView> {

        void onGetHomeData();
    }
}
