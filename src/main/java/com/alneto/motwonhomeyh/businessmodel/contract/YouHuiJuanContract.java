/*
 * Declares one request without parameters, answered with a list of YouHuiJuanBean through
 * onSuccess or with onFail; BasePresenter types the presenter to this view.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.YouHuiJuanBean;

import java.util.List;

public interface YouHuiJuanContract {
    interface youhuijuanView extends BaseContract.BaseView {

        void onSuccess(List<YouHuiJuanBean> juanBeanList);

        void onFail();
    }

    interface youhuijuanPresenter extends BaseContract.BasePresenter<youhuijuanView> {

        void onGetData();
    }
}
