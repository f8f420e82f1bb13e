package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.UserBean;

/**
 * 类描述: 登入
 */

public interface LoginContract {
    interface loginView extends BaseContract.BaseView {
        void onLoginSuccess(UserBean userBean);

        //验证码
        void onSendCodeSuccess(String data);

        void onFail(int type);
    }

    interface loginPresenter extends BaseContract.BasePresenter<loginView> {
        /**
         * Four positional strings, two of them named button1 and button; callers must keep the
         * declared order.
         */
        void onLogin(String name, String button1, String button, String phone);

        void onSendCode(String phone, String type);
    }
}
