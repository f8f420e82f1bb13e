/*
 * Sends an address record to the ADDRESS endpoint as a POST of string fields and reports the
 * outcome to the attached view. The Context given to the constructor is reused for the client, the
 * subscriber and the response check. A view callback runs only when mView is non-null, and success
 * depends on the response check passing.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.contract.AddAddressContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.addAddressView>
        implements AddAddressContract.addAddressPresenter {

    Context mContext;

    public AddAddressPresenter(Context activity){
        mContext = activity;
    }

    @Override
    public void onAddAddress(String area, boolean defaul, String detail, String gps, String id,String mobile,String name) {
        Map<String, String> map = new HashMap<>();
        map.put("area", area);
        // Booleans and other values become text by concatenation, so false is sent as "false". A
        // null detail, gps, id, mobile or name becomes the four letters null rather than an absent
        // value, while area is stored exactly as given.
        map.put("default", ""+defaul);
        map.put("detail", detail+"");
        map.put("gps", gps+"");
        map.put("id", id+"");
        map.put("mobile", ""+mobile);
        map.put("name", ""+name);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ADDRESS,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                if(mView!=null)mView.onFail();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                // A reply counts as success only when FailMsg.showMsg returns true for its code
                // and message. Otherwise the view gets the same onFail callback as a transport
                // error.
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    if(mView!=null)mView.onSuccess();
                }else{
                    if(mView!=null)mView.onFail();
                }
            }
        });
    }
}
