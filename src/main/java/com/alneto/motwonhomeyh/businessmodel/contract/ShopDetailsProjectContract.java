/*
 * Declares a request for ProjectBean lists by companyId and size; success delivers the list, while
 * onFail carries an int pager whose meaning implementations must agree on.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ProjectBean;

import java.util.List;

public interface ShopDetailsProjectContract {
    interface shopDetailsView extends BaseContract.BaseView {

        void onDataSuccess(List<ProjectBean> data);

        void onFail(int pager);
    }
    interface shopDetailsPresenter extends BaseContract.BasePresenter<shopDetailsView> {

        void onGetData(String companyId, int size);
    }
}
