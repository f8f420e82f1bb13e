/*
 * onGetDataRank takes no parameters and returns a list of FanlizhongxinRankBean entries through
 * onSuccess. Any failure reaches onFail without a reason.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.FanlizhongxinRankBean;

import java.util.List;

public interface FanlizhongxinRankContract {
    interface fanlizhongxinRankView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(List<FanlizhongxinRankBean> data);
    }

    interface fanlizhongxinRankPresenter extends BaseContract.BasePresenter<fanlizhongxinRankView> {
        void onGetDataRank();
    }
}
