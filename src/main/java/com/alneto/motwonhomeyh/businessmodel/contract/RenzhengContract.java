/*
 * onVerfication fetches a RenzhengSelectCheckBean for onVerificationSuccess. onResult(id, code)
 * passes a boxed Boolean to onVerificationResultSuccess, which, unlike a primitive, can be null.
 * Both fail through an onFail that takes no argument.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.RenzhengSelectCheckBean;

public interface RenzhengContract {
    interface zizhirenzhengView extends BaseContract.BaseView {

        void onVerificationSuccess(RenzhengSelectCheckBean data);

        void onFail();

        void onVerificationResultSuccess(Boolean data);
    }

    interface zizhirenzhengPresenter extends BaseContract.BasePresenter<zizhirenzhengView> {
        void onVerfication();

        /**
         * id and code are both strings.
         */
        void onResult(String id, String code);
    }
}
