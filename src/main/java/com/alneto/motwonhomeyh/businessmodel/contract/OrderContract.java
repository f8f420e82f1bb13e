/*
 * Backs the order list. onOrderListData pages by skip and filters by a status string, while
 * cancel, delete, finish and fee lookup each act on one order id. Every success has its own view
 * callback, with onCancelFeeSuccess carrying the fee as an int, and all failures use onFail(int).
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.OrderListBean;

import java.util.List;

public interface OrderContract {
    interface orderView extends BaseContract.BaseView {
        void onFail(int type);

        void onGetOrderListSuccess(List<OrderListBean> list);

        void onCancelSuccess();

        void onDelSuccess();

        void onFinishSuccess();

        void onCancelFeeSuccess(int fee);
    }

    interface orderPresenter extends BaseContract.BasePresenter<orderView> {
        /**
         * The list request takes an int skip and a string status.
         */
        void onOrderListData(int skip, String status);

        void onCancelOrder(String id);

        void onDelOrder(String id);

        void onFinishOrder(String id);

        void onCancelFee(String id);
    }
}
