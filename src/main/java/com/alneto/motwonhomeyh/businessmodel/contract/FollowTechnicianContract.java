/*
 * Pages through followed technicians: onGetDatList(size, skip) requests a page. The view receives
 * HomeBean.MechanicListBean items, the type the home contract also uses, or onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.HomeBean;

import java.util.List;

public interface FollowTechnicianContract {
    interface followTechnicianView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(List<HomeBean.MechanicListBean> list);
    }

    interface followTechnicianPresenter extends BaseContract.BasePresenter<followTechnicianView> {
        void onGetDatList(int size, int skip);
    }
}
