/*
 * Creates a mall order from an address, a coupon id and item details by posting them through post2
 * to MALLORDER, then passes the new order's id to the view. The request map starts from
 * Netparameter.initParameter and then receives a list of ConfirmUpdateBean objects and a boolean,
 * so it is raw rather than string-typed. Failures of either kind reach the single onFail callback.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ConfirmUpdateBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ConfirmOrderContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.confirmOrderView>
        implements ConfirmOrderContract.confirmOrderPresenter {

    Context mContext;

    public ConfirmOrderPresenter(Context activity){
        mContext = activity;
    }

    @Override
    public void onCreateOrder(String addressId, String couponId, List<ConfirmUpdateBean> detailList , boolean clearCart) {
        Map map = Netparameter.initParameter(mContext);
        map.put("addressId", addressId);
        map.put("couponId", couponId);
        map.put("detailList", detailList);
        // clearCart is stored as a Boolean object, not as text, unlike the string values put by
        // most of the other presenters.
        map.put("clearCart", clearCart);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MALLORDER,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                if(mView!=null)mView.onFail();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    // The payload is re-serialized and parsed as a String. A data value of abc
                    // serializes to the JSON text "abc" and parses back to abc, so the view
                    // receives the plain id without quotes.
                    String mallOrderId = new Gson().fromJson(data, new TypeToken<String>(){}.getType());
                    if(mView!=null)mView.onCreateSuccess(mallOrderId);
                }else{
                    if(mView!=null)mView.onFail();
                }
            }
        });
    }
}
