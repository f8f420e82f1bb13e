package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.PayBillBean;

import java.util.List;

public interface BalanceBillRecordContract {
    interface balanceBillRecordView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(List<PayBillBean> list);
    }

    interface balanceBillRecordPresenter extends BaseContract.BasePresenter<balanceBillRecordView> {
        /**
         * Takes a list of integer channels, then the two paging ints size and skip.
         */
        void onPayBill(List<Integer> channelList, int size, int skip);
    }
}
