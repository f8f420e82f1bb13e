/*
 * Loads a coupon list. onGetData sends a GET with no parameters of its own through the shared
 * Retrofit client. When FailMsg.showMsg accepts the response's code and message, it passes a list
 * of YouHuiJuanBean to the view; errors and rejected responses both reach the view as onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.YouHuiJuanBean;
import com.alneto.motwonhomeyh.businessmodel.contract.YouHuiJuanContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouHuiJuanPresenter extends BasePresenter<YouHuiJuanContract.youhuijuanView> implements YouHuiJuanContract.youhuijuanPresenter {
    Context mContext;
    public YouHuiJuanPresenter(Context mContext)
    {
        this.mContext = mContext;
    }


    /**
     * 优惠卷列表
     */
    @Override
    public void onGetData() {
        // The map stays empty, so the request adds no query fields of its own.
        Map<String, String> map = new HashMap<String, String>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.USERCOUPONLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    // The data is serialized again and read back through a TypeToken as
                    // List<YouHuiJuanBean>. Null data yields a null list for onSuccess.
                    Type type = new TypeToken<List<YouHuiJuanBean>>() {
                    }.getType();
                    List<YouHuiJuanBean> mAddressBeans = new Gson().fromJson(json, type);

                    // When no view is attached, the callback is skipped and the parsed list is
                    // dropped.
                    if (mView != null) {
                        mView.onSuccess(mAddressBeans);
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
