/*
 * Loads a ranking as a list of FanlizhongxinRankBean with a POST to UrlAddress.SHARERANK.
 * onGetDataRank posts the base Netparameter map. Its BaseSubscriber hands the parsed list to
 * onSuccess when FailMsg.showMsg accepts the response, and calls onFail on a rejected response or
 * a transport error.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.FanlizhongxinRankBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FanlizhongxinRankContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class FanlizhongxinRankPresenter extends BasePresenter<FanlizhongxinRankContract.fanlizhongxinRankView> implements FanlizhongxinRankContract.fanlizhongxinRankPresenter{
    /**
     * Context reused by the client, the subscriber and the FailMsg check.
     */
    Context mContext;

    public FanlizhongxinRankPresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onGetDataRank() {
        Map<String,String> maps= Netparameter.initParameter(mContext);

        // This request is a post, though it sends no fields beyond the common parameters.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SHARERANK, maps, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable != null) {
                    responeThrowable.printStackTrace();
                }
                // The view can be null by the time the call ends, so it is checked before onFail
                // is called.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())){
                    // The TypeToken carries the List<FanlizhongxinRankBean> type through erasure,
                    // so each element is built as a bean. Null data gives a null list.
                    List<FanlizhongxinRankBean> fanlizhongxinRankBeans=new Gson().fromJson(json,new TypeToken<List<FanlizhongxinRankBean>>(){}.getType());
                    if (mView != null) {
                        mView.onSuccess(fanlizhongxinRankBeans);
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
