/*
 * onMyShareData fetches a single FanlizhongxinMyTuiguangBean for the view's onSuccess. onFail
 * carries no argument, so the view cannot tell failure causes apart.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.FanlizhongxinMyTuiguangBean;

public interface FanlizhongxinMyTuiguangContract {
    interface fanlizhongxinMyTuiguangView extends BaseContract.BaseView {
        void onFail();

        void onSuccess(FanlizhongxinMyTuiguangBean data);
    }

    interface fanlizhongxinMyTuiguangPresenter extends BaseContract.BasePresenter<fanlizhongxinMyTuiguangView> {
        void onMyShareData();
    }
}
