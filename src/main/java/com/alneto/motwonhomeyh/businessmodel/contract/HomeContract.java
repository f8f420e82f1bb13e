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
        void onGetHomeData(String cityName);

        /**
         * The position and type are passed as strings, together with the same city name the
         * home request takes.
         */
        void onPromotedListData(String cityName, String position, String type);
    }
}
