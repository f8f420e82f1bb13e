/*
 * onGetDetailsData(id) delivers an OrderDetailsBean. Cancel, delete and finish act on the same id,
 * mirroring OrderContract's calls without the fee query, and failures share onFail(int).
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;

public interface OrderDetailsContract {
    interface orderDetailsView extends BaseContract.BaseView {
        void onFail(int type);

        void onSuccess(OrderDetailsBean data);

        void onCancelSuccess();

        void onDelSuccess();

        void onFinishSuccess();
    }

    interface orderDetailsPresenter extends BaseContract.BasePresenter<orderDetailsView> {
        void onGetDetailsData(String id);

        void onCancelOrder(String id);

        void onDelOrder(String id);

        void onFinishOrder(String id);
    }
}
