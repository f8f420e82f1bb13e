/*
 * Requests payment information for an order and hands it to the view as a single string. onGetData
 * picks one of two endpoints, posts the order id and pay type, and on a success code passes the
 * parsed string to onSuccess. Network errors and rejected codes both end in onFail, which carries
 * no code, so the view cannot tell the two apart.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.contract.OrderPayContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderPayPresenter extends BasePresenter<OrderPayContract.orderPayView> implements OrderPayContract.orderPayPresenter {

    Context mContext;

    public OrderPayPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onGetData(String orderId, int payType, String isCard) {

        // PAYWXAPPPAY is the default; MALLPAY replaces it only when isCard passes
        // CheckUtils.checkStringNoNull.
        String url = UrlAddress.PAYWXAPPPAY;
        if(CheckUtils.checkStringNoNull(isCard)){
            url = UrlAddress.MALLPAY;
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // payType is sent as decimal text, so 2 becomes "2".
        params.put("type", payType+"");

        RetrofitClient.getInstance(mContext).createBaseApi().post(url, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                String gsonObject = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {

                    // The data must be a JSON string; an object or array in its place makes Gson
                    // throw inside onNext, and null data gives a null payInfo.
                    String payInfo = new Gson().fromJson(gsonObject, new TypeToken<String>(){}.getType());
                    if (mView != null) {
                        mView.onSuccess(payInfo);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });

    }
}
