/*
 * Loads the shop home page data for a shopHomeView. onGetHomeData sends a GET to
 * UrlAddress.MALLGOODSHOME through the shared RetrofitClient, and its BaseSubscriber turns the
 * reply into one ShopHomeBean or a failure call on the view. Transport errors and responses that
 * FailMsg.showMsg rejects both end in mView.onFail, while an accepted response ends in
 * mView.onHomeSuccess. The Context given to the constructor is reused for the client, the
 * subscriber and FailMsg.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopHomeContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;

public class ShopHomePresenter extends BasePresenter<ShopHomeContract.shopHomeView> implements ShopHomeContract.shopHomePresenter {
    /**
     * Context supplied at construction and passed to every RetrofitClient, BaseSubscriber and
     * FailMsg call in this presenter.
     */
    Context mContext;

    public ShopHomePresenter(Context context) {
        mContext=context;
    }

    @Override
    public void onGetHomeData() {
        // The map stays empty because the home request sends no parameters.
        HashMap map= new HashMap();

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MALLGOODSHOME, map, new BaseSubscriber<BaseResponse>(mContext) {


            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
               // A null throwable skips only the stack trace print; the view is still told to
               // fail.
               if(responeThrowable!=null){
                   responeThrowable.printStackTrace();
               }
                    if(mView!=null){
                        mView.onFail();
                    }

            }

            @Override
            public void onNext(final BaseResponse baseResponse) {
                // getData is written back to JSON text so Gson can rebuild it as the typed bean
                // below, but only after the code check passes.
                String data =new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                // A true result from FailMsg.showMsg for this code and message is the only path to
                // onHomeSuccess; false leads to onFail.
                if(FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    ShopHomeBean shopHomeBean = new Gson().fromJson(data, new TypeToken<ShopHomeBean>() {
                    }.getType());
                    if(mView!=null){
                        mView.onHomeSuccess(shopHomeBean);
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
