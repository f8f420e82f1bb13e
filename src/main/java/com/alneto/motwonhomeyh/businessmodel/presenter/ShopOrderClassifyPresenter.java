/*
 * Lists mall orders page by page and deletes single orders for a shopOrderclassifyView.
 * allOrderSelect posts the page size, an offset and a status filter to UrlAddress.MALLORDERLIST
 * and hands the view a List of ShopOrderBean. onDelOrder posts one order id to
 * UrlAddress.MALLORDERDELETE and only reports success or failure. Both requests go through the
 * shared RetrofitClient with a BaseSubscriber bound to the constructor's Context, and each reply
 * must pass FailMsg.showMsg before the view hears of success. Every failure path calls the same
 * mView.onFail with no arguments, so the view is not told which request failed.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ShopOrderBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopOrderClassifyContract;
import com.alneto.motwonhomeyh.config.Constants;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;

public class ShopOrderClassifyPresenter extends BasePresenter<ShopOrderClassifyContract.shopOrderclassifyView> implements ShopOrderClassifyContract.shopOrderclassifyPresenter {
    Context mContext;

    public ShopOrderClassifyPresenter(Context context) {
        mContext=context;
    }

    @Override
    public void allOrderSelect(int skip, String status) {
        HashMap map=new HashMap();
        // size goes in as a string, while skip below goes in as an Integer; the raw map accepts
        // any value type.
        map.put("size",Constants.SIZE+"");
        map.put("skip",skip);
        map.put("status",status);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MALLORDERLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            // Network or conversion errors arrive here; the stack trace is printed when present
            // and the view is told to fail.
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
                // The untyped data is written back to JSON so Gson can rebuild it as a list of
                // ShopOrderBean.
                String data =new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                if(FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The anonymous TypeToken subclass keeps the generic List<ShopOrderBean> type,
                    // which a plain class literal would lose.
                    List<ShopOrderBean> list = new Gson().fromJson(data, new TypeToken<List<ShopOrderBean>>() {
                    }.getType());
                    if(mView!=null){
                        mView.onSuccess(list);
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
        // Appending an empty string turns a null orderId into the text "null" rather than a null
        // value.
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
                // No payload is parsed for a delete; the code check alone decides between
                // onDelSuccess and onFail.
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
