/*
 * Backs an evaluation screen with two independent requests: onSubmit posts the rating fields to
 * COMMENT, and onGetBiaoQian fetches dictionary entries of one type from GETDICTLISTBYTYPE. Both
 * share the Context given at construction and report to the same view. A failure in either call
 * reaches the single no-argument onFail, with nothing to say which request it came from. Each
 * reply passes through FailMsg.showMsg before any success callback runs.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.AddEvaluteContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEvalutePresenter extends BasePresenter<AddEvaluteContract.addEvaluteView>
        implements AddEvaluteContract.addEvalutePresenter {

    Context mContext;

    public AddEvalutePresenter(Context activity){
        mContext = activity;
    }

    @Override
    public void onSubmit(boolean anonymous, String content, String label, String orderId, String star) {
        Map<String, String> map = new HashMap<>();
        // anonymous becomes "true" or "false". star is sent as text too, so a null star goes out
        // as "null".
        map.put("anonymous", ""+anonymous);
        map.put("content", content+"");
        map.put("label", label+"");
        map.put("orderId", orderId+"");
        map.put("star", star+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.COMMENT,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                if(mView!=null)mView.onFail();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    if(mView!=null)mView.onSubmitSuccess();
                }else{
                    if(mView!=null)mView.onFail();
                }
            }
        });
    }

    @Override
    public void onGetBiaoQian(String type) {
        // Unlike onSubmit, this starts from Netparameter.initParameter rather than an empty map,
        // so whatever base entries it supplies travel with the type key. The map is raw, so the
        // puts are unchecked.
        Map map = Netparameter.initParameter(mContext);
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                if(mView!=null)mView.onFail();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The generic data payload is serialized back to JSON so Gson can parse it again
                // into a typed list below.
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    List<DictListByTypeBean> clientCategoryListBeans = new Gson().fromJson(data, new TypeToken<List<DictListByTypeBean>>(){}.getType());
                    // The cast holds because Gson builds an ArrayList for a List target. If data
                    // is JSON null, the view receives null.
                    if(mView!=null)mView.onGetDictListByTypeSuccess((ArrayList<DictListByTypeBean>) clientCategoryListBeans);
                }else{
                    if(mView!=null)mView.onFail();
                }
            }
        });
    }
}
