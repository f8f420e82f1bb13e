/*
 * Fetches one FanlizhongxinMyTuiguangBean with a GET to UrlAddress.SHAREMYTUIGUANG and reports it
 * to the view. onMyShareData sends only the base Netparameter map. Its subscriber prints any
 * transport error and calls onFail. On a response, it parses the data into the bean when
 * FailMsg.showMsg accepts the code and message, and otherwise calls onFail as well.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.FanlizhongxinMyTuiguangBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FanlizhongxinMyTuiguangContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.Map;

public class FanlizhongxinMyTuiguangPresenter extends BasePresenter<FanlizhongxinMyTuiguangContract.fanlizhongxinMyTuiguangView> implements FanlizhongxinMyTuiguangContract.fanlizhongxinMyTuiguangPresenter{
    Context mContext;

    public FanlizhongxinMyTuiguangPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onMyShareData() {
        // Only the common parameters go out; this request carries no fields of its own.
        Map<String,String> maps= Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SHAREMYTUIGUANG, maps, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable != null) {
                    responeThrowable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // The whole response is logged at error level on every reply, and the data is
                // turned back into JSON so it can be parsed into the bean type.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())){
                    FanlizhongxinMyTuiguangBean fanlizhongxinMyTuiguangBean=new Gson().fromJson(json,new TypeToken<FanlizhongxinMyTuiguangBean>(){}.getType());
                    if (mView != null) {
                        // A null data field reaches the view as a null bean, since Gson maps the
                        // "null" text back to null.
                        mView.onSuccess(fanlizhongxinMyTuiguangBean);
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
