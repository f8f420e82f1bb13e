/*
 * Handles a single parameterless request: onGetData delivers one FanlizhongxinHomeBean to
 * onSuccess, or calls onFail with no details.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.FanlizhongxinHomeBean;

public interface FanlizhongxinHomeContract {
    interface fanlizhongxinView extends BaseContract.BaseView {

        void onSuccess(FanlizhongxinHomeBean data);

        void onFail();
    }

    interface fanlizhongxinPresenter extends BaseContract.BasePresenter<fanlizhongxinView> {
        void onGetData();
    }
}
