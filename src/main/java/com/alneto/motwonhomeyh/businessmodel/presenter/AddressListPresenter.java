/*
 * Drives an address list screen with three calls. onGetData fetches all entries from ADDRESS by
 * GET with an empty parameter map, onSetDefault posts one id to DEFAULTADDRESS, and onDelAddress
 * posts one id to DELETEADDRESS. Each request is independent and reports through its own success
 * callback. The two update calls hand the view nothing but a success signal, with no entries. All
 * three share the constructor's Context and the mView of the base presenter.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.businessmodel.contract.AddressListContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListPresenter extends BasePresenter<AddressListContract.addressListView>
        implements AddressListContract.addressListPresenter {

    Context mContext;

    public AddressListPresenter(Context activity){
        mContext = activity;
    }

    @Override
    public void onGetData() {
        Map<String, String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ADDRESS,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                // Every failure path in this class, whether a transport error or a rejected reply,
                // passes 0. The argument therefore never tells the view which of the three
                // requests failed.
                if(mView!=null)mView.onFail(0);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    // data holds the payload re-serialized as JSON. For a reply whose data is an
                    // array of two addresses, this yields a list of two AddressBean objects, and
                    // JSON null yields null.
                    List<AddressBean> addressBeans = new Gson().fromJson(data, new TypeToken<List<AddressBean>>(){}.getType());
                    if(mView!=null)mView.onSuccess(addressBeans);
                }else{
                    if(mView!=null)mView.onFail(0);
                }
            }
        });
    }

    @Override
    public void onSetDefault(String id) {
        Map<String, String> map = new HashMap<>();
        // The id is stored as given, with no concatenation, so a null id goes into the map as null
        // rather than the text null.
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DEFAULTADDRESS,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                if(mView!=null)mView.onFail(0);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    if(mView!=null)mView.onSetDefaultSuccess();
                }else{
                    if(mView!=null)mView.onFail(0);
                }
            }
        });
    }

    @Override
    public void onDelAddress(String id) {
        Map<String, String> map = new HashMap<>();
        // Deleting and setting the default send the same single-key map and differ only in
        // endpoint and success callback.
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DELETEADDRESS,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                if(mView!=null)mView.onFail(0);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    if(mView!=null)mView.onDelSuccess();
                }else{
                    if(mView!=null)mView.onFail(0);
                }
            }
        });
    }
}
