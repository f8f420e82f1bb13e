/*
 * Fetches the details for one id for a shopView by posting it to UrlAddress.GETDETAILS through the
 * shared RetrofitClient. The BaseSubscriber either reports a transport error, which becomes
 * mView.onFail, or delivers a BaseResponse whose code and message FailMsg.showMsg checks. An
 * accepted response is parsed into a ShopContentBean and passed to mView.onGetShopDetailsSuccess;
 * a rejected one calls mView.onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ShopContentBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopContract.shopView> implements ShopContract.shopPresenter {
    Context mContext;

    public ShopPresenter(Context context) {
        mContext=context;
    }

    @Override
    public void onGetShopDetails(String id) {
        // A typed String map, unlike the raw maps in the order presenters; id is the only
        // parameter and is sent as given, null included.
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        // This request uses post, not the get or post2 calls used by the other presenters here.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.GETDETAILS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if(mView!=null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(final BaseResponse baseResponse) {
                // getData is converted back to JSON text so it can be parsed into ShopContentBean
                // once the code check passes.
                String data =new Gson().toJson(baseResponse.getData());
                // The whole response is logged at error level under the tag "tag" before any
                // check, so rejected replies are logged too.
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    ShopContentBean shopContentBean = new Gson().fromJson(data, new TypeToken<ShopContentBean>() {
                    }.getType());
                    if(mView!=null){
                        mView.onGetShopDetailsSuccess(shopContentBean);
                    }
                }else{
                    if(mView!=null){
                        mView.onFail();
                    }
                }

            }
        });
    }
}
