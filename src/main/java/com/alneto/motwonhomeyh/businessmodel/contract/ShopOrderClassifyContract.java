package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ShopOrderBean;

import java.util.List;

public interface ShopOrderClassifyContract {
    interface shopOrderclassifyView extends BaseContract.BaseView {

        void onSuccess(List<ShopOrderBean> shopOrderBeanList);

        void onFail();

        void onDelSuccess();
    }
    interface shopOrderclassifyPresenter extends BaseContract.BasePresenter<shopOrderclassifyView> {

        /**
         * type is an int but p is a String here, unlike the int p in other list contracts.
         */
        void allOrderSelect(int type,String p);

        void onDelOrder(String id);
    }
}
