/*
 * Fetches the user's withdrawal details and the log of share payouts for an income screen.
 * onGetPayWithdraw sends a GET to PAYWITHDRAW with type fixed to "share" and parses the reply into
 * one WithdrawBean for onSuccess. onGetPayShowLog sends a GET to PAYSHARELOG with only the common
 * parameters and passes a list of PayShowLogBean to onPayShowLogSuccess. Either request may be
 * made first. Every error and rejected response in both goes to the single onFail, and each
 * callback checks mView for null before using it.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.PayShowLogBean;
import com.alneto.motwonhomeyh.bean.WithdrawBean;
import com.alneto.motwonhomeyh.businessmodel.contract.IncomeWithdrawContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class IncomeWithdrawPresenter extends BasePresenter<IncomeWithdrawContract.incomeWithdrawView> implements IncomeWithdrawContract.incomeWithdrawPresenter {
    /**
     * Context passed to the parameter builder, the client and each subscriber; it is set once at
     * construction.
     */
    Context mContext;

    public IncomeWithdrawPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetPayWithdraw() {
        Map map = Netparameter.initParameter(mContext);
        // The type is hard-coded, so callers cannot ask for any withdrawal type other than
        // "share".
        map.put("type", "share");
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PAYWITHDRAW,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A null throwable is skipped; onFail is still called.
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Converting getData() back to JSON lets Gson bind it to WithdrawBean
                        // regardless of how the data was first held.
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // Success depends on showMsg accepting the response code and message, not
                        // just on the call completing.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // A single object is expected here, so the token names WithdrawBean
                            // directly.
                            WithdrawBean withdrawBean = new Gson().fromJson(jsonStr, new TypeToken<WithdrawBean>() {
                            }.getType());
                            if (null != mView) {
                                mView.onSuccess(withdrawBean);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail();
                            }
                        }
                    }
                });


    }

    @Override
    public void onGetPayShowLog() {
        // No extra parameters are added: the request carries only what Netparameter.initParameter
        // puts in the map.
        Map map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PAYSHARELOG,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String jsonStr = new Gson().toJson(response.getData());
                        // The whole response, not just its data, is written to the error log under
                        // the tag "tag" on every reply, before the accept check.
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The log is parsed as a list, and the TypeToken keeps the
                            // PayShowLogBean element type through erasure.
                            List<PayShowLogBean> logBeans = new Gson().fromJson(jsonStr, new TypeToken<List<PayShowLogBean>>() {
                            }.getType());
                            if (null != mView) {
                                mView.onPayShowLogSuccess(logBeans);
                            }
                        } else {
                            if (null != mView) {
                                // A refused log request ends in the same onFail as a refused
                                // withdrawal request.
                                mView.onFail();
                            }
                        }
                    }
                });


    }
}
