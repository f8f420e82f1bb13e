package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.TimesBean;

import java.util.List;

public interface SelectTimeContract {
    interface selectTimeView extends BaseContract.BaseView {
        void onSuccess(List<TimesBean> list);

        void onFail();
    }

    interface selectTimePresenter extends BaseContract.BasePresenter<selectTimeView> {
        /**
         * mechanicId is passed as a string; the slots come back as a TimesBean list.
         */
        void onGetData(String mechanicId);
    }
}
