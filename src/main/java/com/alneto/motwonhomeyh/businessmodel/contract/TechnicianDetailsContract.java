/*
 * Declares loading one MechanicListBean by id and position, and a follow request by favor flag and
 * id; each success has its own callback, while both share onFail with an int pager.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.HomeBean;

public interface TechnicianDetailsContract {
    interface technicianDetailsView extends BaseContract.BaseView {

        void onDataSuccess(HomeBean.MechanicListBean bean);

        void onFail(int pager);

        void onFollowSuccess();
    }
    interface technicianDetailsPresenter extends BaseContract.BasePresenter<technicianDetailsView> {

        /**
         * userPosition is a String, while onFollowData takes a boolean favor.
         */
        void onGetData(String id, String userPosition);

        void onFollowData(boolean favor, String id);
    }
}
