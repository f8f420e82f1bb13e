/*
 * Sends a favor flag for the given id on behalf of a storeDetailsView. onFollowData posts the flag
 * and the id to UrlAddress.FAVORMERCHANT through the shared RetrofitClient, then uses
 * FailMsg.showMsg to decide whether the reply counts as success. Success calls
 * mView.onFollowSuccess with no payload, while transport errors and rejected replies both call
 * mView.onFail(0).
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.contract.StoreDetailsContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class StoreDetailsPresenter extends BasePresenter<StoreDetailsContract.storeDetailsView> implements StoreDetailsContract.storeDetailsPresenter {
    Context mContext;

    public StoreDetailsPresenter(Context context) {
        mContext=context;
    }

    @Override
    public void onFollowData(boolean favor,String id) {
        Map<String,String> map=new HashMap<>();
        map.put("favor",favor+"");
        map.put("id",id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMERCHANT, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if(responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if(mView!=null){
                    // Both failure paths pass 0 to onFail; no other value is passed anywhere in
                    // this presenter.
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(final BaseResponse baseResponse) {
                String data =new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                // No payload is read: a true result from FailMsg.showMsg alone triggers
                // onFollowSuccess.
                if(FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {

                    if(mView!=null){
                        mView.onFollowSuccess();
                    }
                }else{
                    if(mView!=null){
                        mView.onFail(0);
                    }
                }

            }
        });
    }
}
