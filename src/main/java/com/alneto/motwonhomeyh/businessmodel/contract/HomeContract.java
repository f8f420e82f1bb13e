package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.HomeBean;

import java.util.List;

public interface HomeContract {

    interface homeView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(HomeBean data);

        void onPromotedSuccess(List<HomeBean.MechanicListBean> data);
    }

    interface homePresenter extends BaseContract.BasePresenter<homeView> {
        void onGetHomeData(String code);

        /**
         * Longitude and latitude are passed as strings, together with the same code the home
         * request takes.
         */
        void onPromotedListData(String code, String longitude, String latitude);
    }
}
