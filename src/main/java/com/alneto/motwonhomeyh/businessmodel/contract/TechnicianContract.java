package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface TechnicianContract {
    interface technicianView extends BaseContract.BaseView {

        void onGetShopSuccess(List<ShopDetailsBean> data);

        void onFail(int pager);

        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list);
    }
    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {

        void onGetData(String param);

        /**
         * The four values after merchantIdList go in one call as plain values, so callers and
         * presenter must agree on their meaning.
         */
        void onGetListData(String city, List<String> merchantIdList, int size, int skip, int sort, String userPosition);
    }
}
