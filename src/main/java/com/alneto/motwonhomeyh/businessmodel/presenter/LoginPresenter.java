/*
 * Runs a two-step phone login: request a verification code, then log in with it. onSendCode posts
 * the captcha result and mobile number to SENDVALIDCODE through post2 and passes the returned
 * validCodeId string to onSendCodeSuccess. onLogin takes that validCodeId together with the typed
 * code, a channel, this device's id and a referrer read from the clipboard. It posts them to
 * LOGIN, stores the parsed UserBean through CommonUtils.setUserData and then calls onLoginSuccess.
 * Failures call onFail(0) in the code step and onFail(1) in the login step, so one callback can
 * tell the steps apart.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.CaptchaverificationBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.LoginContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.DeviceUtils;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.loginView> implements LoginContract.loginPresenter {
    /**
     * Context used for parameters, the client, subscribers and the device id lookup.
     */
    Context mContext;

    public LoginPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onSendCode(String captchaVerification, String mobile) {
        // The captcha string is wrapped in a bean and stored under "captchaVO". The map therefore
        // holds an object value as well as strings, and it is sent with post2.
        CaptchaverificationBean bean = new CaptchaverificationBean();
        bean.setCaptchaVerification(captchaVerification);
        Map map = Netparameter.initParameter(mContext);
        map.put("captchaVO", bean);
        map.put("mobile", mobile);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.SENDVALIDCODE,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            // 0 marks a failure of the send-code step in both the error and the
                            // rejected-response paths.
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The payload is parsed as a plain String: the code id the view later
                            // passes back into onLogin.
                            String validCodeId = new Gson().fromJson(jsonStr, new TypeToken<String>() {
                            }.getType());
                            if (null != mView) {
                                mView.onSendCodeSuccess(validCodeId);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }

    @Override
    public void onLogin(String mobile, String validCode, String validCodeId, String channel) {
        // a clipboard text of the form "ymdj-<code>" carries the referrer
        String copy = CommonUtils.paste();
        // The referrer defaults to an empty string and stays empty unless the clipboard text
        // matches.
        String referrer = "";
        // Both tests must pass. For example, "ymdj-AB12" gives the referrer "AB12", while "AB12"
        // alone or clipboard text that fails checkStringNoNull leaves it empty.
        if (CheckUtils.checkStringNoNull(copy) && copy.startsWith("ymdj-")) {
            // substring(5) drops exactly the five characters of "ymdj-", so clipboard text of just
            // "ymdj-" yields an empty referrer.
            referrer = copy.substring(5, copy.length());
        }
        // The id from DeviceUtils.getUniqueId is sent under the key "deviceNo".
        String deviceId = DeviceUtils.getUniqueId(mContext);
        Map map = Netparameter.initParameter(mContext);
        map.put("mobile", mobile);
        map.put("validCode", validCode);
        map.put("validCodeId", validCodeId);
        map.put("channel", channel);
        map.put("deviceNo", deviceId);
        // The clipboard referrer goes out under the key "referrer1".
        map.put("referrer1", referrer);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LOGIN,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            // 1 marks a failure of the login step, separate from the 0 used when
                            // sending the code.
                            mView.onFail(1);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The login payload is read into a UserBean, which is then saved and
                            // handed to the view.
                            UserBean userBean = new Gson().fromJson(jsonStr, new TypeToken<UserBean>() {
                            }.getType());
                            if (null != mView) {
                                // Saving happens inside the view check and before the view is
                                // notified, so a reply that arrives with no view attached stores
                                // no user data.
                                CommonUtils.setUserData(userBean);
                                mView.onLoginSuccess(userBean);
                            }
                        } else {
                            if (null != mView) {
                                // A login refused by showMsg reports the same step code as a
                                // transport error.
                                mView.onFail(1);
                            }
                        }
                    }
                });
    }
}
