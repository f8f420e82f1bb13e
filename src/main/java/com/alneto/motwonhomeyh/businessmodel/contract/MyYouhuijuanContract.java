/*
 * One request, onGetData(merchantId, flag), returns a list of YouhuijuanListBean to onSuccess, the
 * same bean HomeYhjContract's list uses. Failure goes to onFail without arguments.
 */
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
         * Both merchantId and flag are strings.
         */
        void onGetData(String merchantId, String flag);
    }
}
