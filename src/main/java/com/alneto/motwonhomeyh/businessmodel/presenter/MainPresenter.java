/*
 * Handles the main screen's channel requests. onChannel posts a channel and this device's id to
 * UrlAddress.CHANNEL. onGetChannel sends a GET with the channel to the same address and gives the
 * view the string it gets back as an address. Both requests go through RetrofitClient's base API,
 * and their results go to the view that BasePresenter keeps in mView. A reply counts as a success
 * only when FailMsg.showMsg accepts its code and message.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.contract.MainContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.utils.DeviceUtils;

import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.mainView> implements MainContract.loginPresenter {
    /**
     * Context used to build the request parameters, get the Retrofit client and create each
     * subscriber; it is held for the presenter's whole lifetime.
     */
    Context mContext;

    public MainPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onChannel(String channel) {
        String deviceNo = DeviceUtils.getUniqueId(mContext);
        Map map = Netparameter.initParameter(mContext);
        // These two keys are added after the common parameters, so they replace any entry with the
        // same name that initParameter already put in the map.
        map.put("channel", channel);
        map.put("deviceNo", deviceNo);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.CHANNEL, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        // mView is read when the reply arrives, not when the request is sent, so
                        // each callback checks it again before using it.
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        // Only a reply that FailMsg.showMsg accepts counts as a success; this call
                        // returns no data to the view, so the view just gets onChannelSuccess.
                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            if(mView!=null){
                                mView.onChannelSuccess();
                            }
                        }else{
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }

                    }

                });
    }

    @Override
    public void onGetChannel(String channel) {
        Map map= Netparameter.initParameter(mContext);
        map.put("channel",channel);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CHANNEL, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        if (mView != null) {
                            // A transport error reports 0 while a rejected reply below reports 1,
                            // so the view can tell the two failures apart for this request.
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // The data converted back to JSON above is parsed as a String; a null
                            // data field becomes the JSON text "null" and then a null address,
                            // while a JSON object would make fromJson throw.
                            String address=new Gson().fromJson(json, new TypeToken<String>(){}.getType());
                            if(mView!=null){
                                mView.onGetAddressSuccess(address);
                            }
                        }else{
                            if (mView != null) {
                                mView.onFail(1);
                            }
                        }

                    }

                });
    }
}
