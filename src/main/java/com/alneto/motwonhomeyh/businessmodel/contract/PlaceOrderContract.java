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
        void onGetYouHuiJuanData(String merchantId);

        void onGetDetailsData(String id);

        /**
         * Eleven positional arguments, and only itemNumber is an int. The neighbouring strings can
         * be swapped without a compile error, so keep the declared order.
         */
        void onSubmit(String addressId, String couponId, String itemId, int itemNumber, String mechanicId, String merchantId, String mobile, String name, String remarks, String resvDate, String resvTime);

        /**
         * The user's address id is passed as a string.
         */
        void onOrderFare(String mechanicId, String userAddressId);
    }
}
