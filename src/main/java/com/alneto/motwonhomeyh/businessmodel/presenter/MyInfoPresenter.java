/*
 * Loads one user's details for the profile screen. onGetData posts the id to UrlAddress.USERDETAIL
 * through RetrofitClient's base API, parses the reply data into a UserBean and gives it to the
 * view in mView. A transport error and a reply that FailMsg.showMsg rejects both end in the same
 * onFail call, which takes no arguments.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyInfoContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class MyInfoPresenter extends BasePresenter<MyInfoContract.myInfoView> implements MyInfoContract.myInfoPresenter {
    Context mContext;

    public MyInfoPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onGetData(String id) {
        // Only the id is sent; unlike the requests built with Netparameter.initParameter, this one
        // adds no common parameters.
        Map<String, String> map=new HashMap<>();
        map.put("id",id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        // mView is read when the reply arrives, so it is checked at that moment
                        // rather than when the request starts.
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The untyped data is turned back into JSON so Gson can map it onto
                        // UserBean; a null data field gives a null bean, which is then passed to
                        // onSuccess.
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            UserBean bean=new Gson().fromJson(json, new TypeToken<UserBean>(){}.getType());
                            if(mView!=null){
                                mView.onSuccess(bean);
                            }

                        }else{
                            if (mView != null) {
                                mView.onFail();
                            }
                        }

                    }

                });
    }
}
