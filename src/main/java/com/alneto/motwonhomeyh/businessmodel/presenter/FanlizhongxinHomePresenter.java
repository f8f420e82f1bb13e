/*
 * Loads a single summary object for one screen with a GET to UrlAddress.SHAREHOME and passes it to
 * the view. onGetData sends the Netparameter base map unchanged. The anonymous BaseSubscriber
 * parses the data into a FanlizhongxinHomeBean for onSuccess, or calls onFail when the request
 * errors or FailMsg.showMsg returns false.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.FanlizhongxinHomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FanlizhongxinHomeContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.Map;

public class FanlizhongxinHomePresenter extends BasePresenter<FanlizhongxinHomeContract.fanlizhongxinView> implements FanlizhongxinHomeContract.fanlizhongxinPresenter{

    Context mContext;

    public FanlizhongxinHomePresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onGetData() {
        // No request-specific fields are added; the base parameter map is sent as it is.
        Map<String,String> map= Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SHAREHOME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // onFail takes no code here, so a transport error and a rejected response look the
                // same to the view.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                    // The data is re-serialized and parsed as one object rather than a list. Null
                    // data yields a null bean, which is still passed to onSuccess.
                    FanlizhongxinHomeBean fanlizhongxinHomeBean = new Gson().fromJson(json, new TypeToken<FanlizhongxinHomeBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(fanlizhongxinHomeBean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
