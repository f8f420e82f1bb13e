/*
 * Loads a MessageBean for a systemMessageView from UrlAddress.LATESTANNOUNCE. onGetData issues a
 * GET with an empty parameter map through the shared RetrofitClient, and its BaseSubscriber turns
 * the reply into the bean. When FailMsg.showMsg accepts the response code and message,
 * mView.onSuccess receives the bean; a transport error or a rejected code calls mView.onFail
 * instead.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.MessageBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SystemMessageContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;

public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.systemMessageView> implements SystemMessageContract.systemMessagePresenter {
    Context mContext;

    public SystemMessagePresenter(Context context) {
        mContext=context;
    }

    @Override
    public void onGetData() {
        // No query parameters are sent, so the map stays empty.
        HashMap hashMap=new HashMap();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.LATESTANNOUNCE, hashMap, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The payload goes back through JSON text because getData is untyped; Gson then
                // rebuilds it as a MessageBean.
                String data =new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    MessageBean shopHomeBean = new Gson().fromJson(data, new TypeToken<MessageBean>() {
                    }.getType());
                    // Results are dropped when mView is null.
                    if(mView!=null){
                        mView.onSuccess(shopHomeBean);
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
