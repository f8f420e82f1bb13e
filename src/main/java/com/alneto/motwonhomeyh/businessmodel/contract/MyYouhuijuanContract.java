package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public interface MyYouhuijuanContract {
    interface myYouhuijuanView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(List<YouhuijuanListBean> list);
    }

    interface myYouhuijuanPresenter extends BaseContract.BasePresenter<myYouhuijuanView> {
        /**
         * Both state and i are strings here, not ints as in the other paged requests.
         */
        void onGetData(String state, String i);
    }
}
