/*
 * Presenter for a screen that saves an Alipay or bank-card account, requests an SMS code, loads
 * the bound accounts and loads a dictionary list by type. Each public method builds a parameter
 * map, fires one request through RetrofitClient, and its BaseSubscriber callbacks turn the reply
 * into a call on the attached view mView. A reply counts as success only when FailMsg.showMsg
 * returns true for its code and message. Otherwise, and on any transport error, the view gets
 * onFail with a number naming the request: 0 account save, 1 SMS code, 2 bank save, 3 account
 * list, 4 dictionary list. The SMS step hands the view a validCodeId, and both save methods take a
 * validCode and validCodeId among their fields.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.AccountBankBean;
import com.alneto.motwonhomeyh.bean.CaptchaverificationBean;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SetAlipayAccountContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * mView, which every callback reports to, is not declared here and comes from BasePresenter.
 */
public class SetAlipayAccountPresenter extends BasePresenter<SetAlipayAccountContract.setAlipayAccountView>
        implements SetAlipayAccountContract.setAlipayAccountPresenter {

    /**
     * The context passed to every Netparameter, RetrofitClient, BaseSubscriber and FailMsg call;
     * the constructor sets it once.
     */
    Context mContext;

    public SetAlipayAccountPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /*设置支付宝账号*/
    @Override
    public void onSetAccount(String account, String id, String mobile, String name, int type, String validCode, String validCodeId) {
        // Starts from the map Netparameter.initParameter builds from the context, then adds the
        // account fields on top.
        final Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("account", account);  //账号
        // Concatenating with "" turns each value into text, so a null argument is sent as the four
        // letters null; only account is put as passed, so a null account stays null, and an int
        // type of 1 goes out as "1".
        map.put("id", "" + id);  //标识
        map.put("mobile", "" + mobile);  //手机号码
        map.put("name", "" + name);  //名称
        map.put("type", "" + type);  //账号类型
        map.put("validCode", "" + validCode);  //短信码
        map.put("validCodeId", "" + validCodeId);  //短信码标识

        // Saves through ACCOUNTSAVE, the same endpoint onSetBankAccount uses; this call sends no
        // bank, branch, city or province fields.
        RetrofitClient.getInstance(mContext).createBaseApi().post(
                UrlAddress.ACCOUNTSAVE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // e may be null, so the trace is printed only when present, and the view
                        // is told of the failure either way.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // mView can be null when no view is attached, so every callback checks it
                        // before calling.
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        // The whole reply is logged at error level under the tag "tag" on every
                        // reply, success or not.
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // A false result from FailMsg.showMsg gives the same onFail(0) as a
                        // network error, so the view cannot tell the two apart by the number.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            if (mView != null) {
                                mView.onSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }

    /*
     * 获取短信接口
     * */
    @Override
    public void onSendCode(String captchaVerification, String mobile) {
        // The captcha verification string travels wrapped in a CaptchaverificationBean, nested
        // under the captchaVO key.
        final CaptchaverificationBean bean = new CaptchaverificationBean();
        bean.setCaptchaVerification(captchaVerification);

        final Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("captchaVO", bean);   //验证数据captchaverification
        map.put("mobile", mobile);

        // post2 takes the Object-valued map, which lets the bean go in as a value instead of a
        // string; mobile is put as passed, without the "" concatenation.
        RetrofitClient.getInstance(mContext).createBaseApi().post2(
                UrlAddress.SENDVALIDCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(1);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The data is already JSON text and is parsed back as a String: server
                            // data abc123 becomes the quoted text "abc123" and this yields abc123
                            // again, while missing data becomes the text null and parses to a null
                            // id.
                            String validCodeId = new Gson().fromJson(data, new TypeToken<String>() {
                            }.getType());
                            if (mView != null) {
                                // The parsed id reaches the view only on success; every failure
                                // path of this request uses code 1.
                                mView.onSendCodeSuccess(validCodeId);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(1);
                            }
                        }
                    }
                });

    }

    /*设置银行卡账号*/
    @Override
    public void onSetBankAccount(String account, String bank, String branchBank, String city, String id,
                                 String mobile, String name, String province, String type, String validCode, String validCodeId) {

        // Same starting map as onSetAccount plus bank and location fields; type is a String here,
        // unlike the int in onSetAccount, and like the rest except account it goes through ""
        // concatenation.
        final Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("account", account);  //账号
        map.put("bank", "" + bank);  //银行
        map.put("branchBank", "" + branchBank);  //分行
        map.put("city", "" + city);  //城市
        map.put("id", "" + id);  //标识
        map.put("mobile", "" + mobile);  //手机号码
        map.put("name", "" + name);  //名称
        map.put("province", "" + province);  //省份
        map.put("type", "" + type);  //账号类型
        map.put("validCode", "" + validCode);  //短信码
        map.put("validCodeId", "" + validCodeId);  //短信码标识

        // Posts to the same ACCOUNTSAVE endpoint as onSetAccount but reports through
        // onSetBankSuccess and fail code 2, so the view can tell the two saves apart.
        RetrofitClient.getInstance(mContext).createBaseApi().post(
                UrlAddress.ACCOUNTSAVE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(2);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            if (mView != null) {
                                mView.onSetBankSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(2);
                            }
                        }
                    }
                });
    }

    /*
     * 获取已绑定账户接口
     * */
    @Override
    public void onSelectAccount() {

        // No extra fields: the request carries only what Netparameter.initParameter puts in the
        // map.
        final Map<String, String> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(
                UrlAddress.ACCOUNTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(3);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // Data is read back as a list of AccountBankBean; a null data value
                            // gives a null list rather than an empty one, and that null is passed
                            // on to the view.
                            List<AccountBankBean> homeBean = new Gson().fromJson(data, new TypeToken<List<AccountBankBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onGetAccountSuccess(homeBean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(3);
                            }
                        }
                    }
                });
    }


    /**
     * 按类型获取字典列表接口
     */
    @Override
    public void onGetDictList(String type) {
        final Map<String, String> map = Netparameter.initParameter(mContext);
        // The only field added is type, sent as given.
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(
                UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(4);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // Parsed the same way as the account list; the result goes to
                            // onGetDictListBodySuccess, and failures use code 4.
                            ArrayList<DictListByTypeBean> listByTypeBeans = new Gson().fromJson(data, new TypeToken<List<DictListByTypeBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onGetDictListBodySuccess(listByTypeBeans);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(4);
                            }
                        }
                    }
                });
    }
}
