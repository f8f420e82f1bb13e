/*
 * Loads one page of payment bill records filtered by channel and hands the parsed list to the
 * view. The request goes through post2 with a map whose values mix a List of integers and strings,
 * unlike the string-only maps sent through post elsewhere. The caller controls paging through size
 * and skip.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.PayBillBean;
import com.alneto.motwonhomeyh.businessmodel.contract.BalanceBillRecordContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceBillRecordPresenter extends BasePresenter<BalanceBillRecordContract.balanceBillRecordView>
        implements BalanceBillRecordContract.balanceBillRecordPresenter {

    Context mContext;

    public BalanceBillRecordPresenter(Context activity){
        mContext = activity;
    }

    @Override
    public void onPayBill(List<Integer> channelList, int size, int skip) {
        Map<String, Object> map = new HashMap<>();
        // channelList is placed in the map as a List object, not as text, which is why the map is
        // typed Map<String, Object>.
        map.put("channelList", channelList);
        map.put("size", size+"");
        // size and skip go out as decimal text, so size 10 and skip 20 become "10" and "20".
        map.put("skip", skip+"");

        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.PAYBILL,map,new BaseSubscriber<BaseResponse>(mContext) {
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
                    // The payload is parsed into PayBillBean entries. An empty JSON array gives an
                    // empty list to onSuccess, and JSON null gives null.
                    List<PayBillBean> payBillBeans = new Gson().fromJson(data, new TypeToken<List<PayBillBean>>(){}.getType());
                    if(mView!=null)mView.onSuccess(payBillBeans);
                }else{
                    if(mView!=null)mView.onFail();
                }
            }
        });
    }
}
