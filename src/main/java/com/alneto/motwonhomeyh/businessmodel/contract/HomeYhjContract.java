/*
 * onGetList(merchantId) loads YouhuijuanListBean entries into onGetListSuccess, and onLingqu(id)
 * acts on one entry by its id, confirmed by onLingquSuccess. Both requests fail through the shared
 * onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public interface HomeYhjContract {
    interface homeYhjView extends BaseContract.BaseView {
        void onFail();

        void onGetListSuccess(List<YouhuijuanListBean> list);

        void onLingquSuccess();
    }

    interface homeYhjPresenter extends BaseContract.BasePresenter<homeYhjView> {
        void onGetList(String merchantId);

        void onLingqu(String id);
    }
}
