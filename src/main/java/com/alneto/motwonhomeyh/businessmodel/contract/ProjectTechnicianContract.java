package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.HomeBean;

import java.util.List;

public interface ProjectTechnicianContract {
    interface technicianView extends BaseContract.BaseView {
        void onFail(int type);

        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> homeBeanlist);
    }

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {
        /**
         * The item id and the position are both strings; results reuse HomeBean.MechanicListBean like the home and follow
         * lists.
         */
        void onGetListData(String itemId, String userPosition);
    }
}
