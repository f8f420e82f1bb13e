/*
 * Fetches one mall order's details and deletes that order for a shopOrderDetailsView. onGetData
 * sends the order id as a GET to UrlAddress.MALLORDER and parses the reply into a
 * ShopOrderDetailsBean. onDelOrder posts the id to UrlAddress.MALLORDERDELETE, the same endpoint
 * and handling as the order list presenter's delete. Both calls run through the shared
 * RetrofitClient with a BaseSubscriber tied to the constructor's Context, and each reply must pass
 * FailMsg.showMsg before a success callback runs; any error or rejected code calls mView.onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ShopOrderDetailsBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopOrderDetailsContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderDetailsPresenter extends BasePresenter<ShopOrderDetailsContract.shopOrderDetailsView> implements ShopOrderDetailsContract.shopOrderDetailsPresenter {
    Context mContext;

    public ShopOrderDetailsPresenter(Context context) {
        mContext=context;
    }

    @Override
    public void onGetData(String orderId) {
        Map map= new HashMap();
        map.put("id",orderId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MALLORDER, map, new BaseSubscriber<BaseResponse>(mContext) {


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
                // Re-serializing getData lets Gson map the loosely typed payload onto
                // ShopOrderDetailsBean.
                String data =new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                // The payload is parsed only when FailMsg.showMsg returns true for this code and
                // message; otherwise the view gets onFail.
                if(FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    ShopOrderDetailsBean shopHomeBean = new Gson().fromJson(data, new TypeToken<ShopOrderDetailsBean>() {
                    }.getType());
                    // The null check turns a reply that arrives when mView is null into a no-op.
                    if(mView!=null){
                        mView.onDataSuccess(shopHomeBean);
                    }
                }else{

                    if(mView!=null){
                        mView.onFail();
                    }
                }




            }
        });
    }

    @Override
    public void onDelOrder(String orderId) {
        HashMap map=new HashMap();
        // Concatenation converts the id to a string and a null id to the text "null".
        map.put("id",orderId+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MALLORDERDELETE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                String data =new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if(mView!=null){
                        mView.onDelSuccess();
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
