package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.FareBean;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;
import com.alneto.motwonhomeyh.bean.PlaceOrderBean;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public interface PlaceOrderContract {
    interface placeOrderView extends BaseContract.BaseView {
        void onFail();

        void onYouHuiJuanSuccess(List<YouhuijuanListBean> list);

        void onDetailsSuccess(OrderDetailsBean data);

        void onSuccess(PlaceOrderBean data);

        void onOrderFareSuccess(FareBean data);
    }

    interface placeOrderPresenter extends BaseContract.BasePresenter<placeOrderView> {
        void onGetYouHuiJuanData(String date);

        void onGetDetailsData(String id);

        /**
         * Eleven positional arguments, and only parseInt is an int. The neighbouring strings can
         * be swapped without a compile error, so keep the declared order.
         */
        void onSubmit(String id, String order_type, String id2, int parseInt, String date, String date2, String selectedAddress, String digit3, String remark, String couponId, String order_price);

        /**
         * The distance is passed as a string.
         */
        void onOrderFare(String id, String distance);
    }
}
