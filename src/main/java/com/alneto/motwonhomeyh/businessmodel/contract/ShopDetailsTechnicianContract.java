/*
 * Declares a request for HomeBean.MechanicListBean entries for a list of merchant ids and a size;
 * the view gets the list, or onFail with an int pager.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.HomeBean;

import java.util.List;

public interface ShopDetailsTechnicianContract {
    interface technicianView extends BaseContract.BaseView {

        void onFail(int pager);

        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list);
    }
    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {

        void onGetListData(List<String> merchantIdList, int size);
    }
}
