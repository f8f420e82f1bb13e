/*
 * Declares a ProjectBean list request by mechanicId; its view and presenter reuse the shopDetails
 * names from ShopDetailsProjectContract but are separate types.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ProjectBean;

import java.util.List;

public interface TechnicianProjectContract {
    interface shopDetailsView extends BaseContract.BaseView {

        void onDataSuccess(List<ProjectBean> data);

        void onFail(int pager);
    }
    interface shopDetailsPresenter extends BaseContract.BasePresenter<shopDetailsView> {

        void onGetData(String mechanicId);
    }
}
