package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.FollowStoreBean;

import java.util.List;

public interface FollowStoreContract {
    interface followStoreView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(List<FollowStoreBean> list);
    }

    interface followStorePresenter extends BaseContract.BasePresenter<followStoreView> {
        /**
         * Paged by two ints, size and skip, the same signature the technician contract uses.
         */
        void onGetDatList(int size, int skip);
    }
}
