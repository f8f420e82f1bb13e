/*
 * Drives the login screen. onSendCode sends a captcha verification and a mobile number and reports
 * a data string via onSendCodeSuccess. onLogin submits the mobile, code, code id and channel and
 * returns a UserBean via onLoginSuccess. Failures of either call use onFail(int).
 */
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
         * Four positional strings; callers must keep the declared order.
         */
        void onLogin(String mobile, String validCode, String validCodeId, String channel);

        void onSendCode(String captchaVerification, String mobile);
    }
}
