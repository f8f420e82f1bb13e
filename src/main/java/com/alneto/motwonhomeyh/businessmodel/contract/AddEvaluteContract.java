/*
 * Links an evaluation screen to its presenter. onGetBiaoQian fetches selectable tags by type,
 * delivered as an ArrayList to onGetDictListByTypeSuccess, and onSubmit posts the review, answered
 * by onSubmitSuccess or onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;

import java.util.ArrayList;

public interface AddEvaluteContract {
    interface addEvaluteView extends BaseContract.BaseView {
        void onFail();

        void onSubmitSuccess();

        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> tags);
    }

    interface addEvalutePresenter extends BaseContract.BasePresenter<addEvaluteView> {
        /**
         * anonymous is a boolean; the star rating is a string like the rest.
         */
        void onSubmit(boolean anonymous, String content, String label, String orderId, String star);

        void onGetBiaoQian(String type);
    }
}
