/*
 * Fetches the user's coupons for a merchant. onGetData adds merchantId and flag to initParameter's
 * common map and posts it to UrlAddress.MINECOUPON through the client's post2 call. A reply that
 * FailMsg.showMsg accepts is parsed into a list of YouhuijuanListBean and passed to the view's
 * onSuccess; errors and rejected replies both call onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyYouhuijuanContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class MyYouhuijuanPresenter extends BasePresenter<MyYouhuijuanContract.myYouhuijuanView> implements MyYouhuijuanContract.myYouhuijuanPresenter {
    Context mContext;

    public MyYouhuijuanPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onGetData(String merchantId, String flag) {
        Map map= Netparameter.initParameter(mContext);
        // Both values are added without any checks, and they replace any common parameter with the
        // same key.
        map.put("merchantId",merchantId);
        map.put("flag",flag);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MINECOUPON, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        // No failure code is passed here, so the view handles a transport error
                        // and a rejected reply in the same way.
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // The TypeToken keeps the element type at runtime; data that is a JSON
                            // array of objects becomes the list, and a null data field becomes a
                            // null list.
                            List<YouhuijuanListBean> list=new Gson().fromJson(json, new TypeToken<List<YouhuijuanListBean>>(){}.getType());
                            if(mView!=null){
                                mView.onSuccess(list);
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
