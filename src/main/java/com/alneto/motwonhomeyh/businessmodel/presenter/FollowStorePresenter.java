/*
 * Loads one page of the stores the user follows and hands the result to the attached view.
 * onGetDatList adds size and skip to the common parameter map and posts it to FAVORMERCHANTLIST.
 * The anonymous BaseSubscriber then routes the reply: a transport error, or a response that
 * FailMsg.showMsg rejects, ends in onFail, and an accepted response is parsed into FollowStoreBean
 * items and passed to onSuccess. mView comes from BasePresenter and may be gone when the reply
 * arrives, so each callback checks it for null first.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.FollowStoreBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FollowStoreContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class FollowStorePresenter extends BasePresenter<FollowStoreContract.followStoreView> implements FollowStoreContract.followStorePresenter {
    /**
     * Context used to build the base parameters, get the Retrofit client and construct the
     * subscriber. It is held for the presenter's whole lifetime.
     */
    Context mContext;

    public FollowStorePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetDatList(int size, int skip) {
        Map map = Netparameter.initParameter(mContext);
        // Both counts are sent as decimal strings: size 10 and skip 20 become "10" and "20".
        map.put("size", size + "");
        map.put("skip", skip + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMERCHANTLIST,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // With no throwable there is nothing to print, but failure is still
                        // reported to the view.
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The untyped data payload is written back to JSON text so it can be
                        // parsed again with a concrete element type.
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // If showMsg returns false for this code and message, the request counts
                        // as failed even though the transport succeeded.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The TypeToken subclass keeps List<FollowStoreBean> at runtime, which
                            // a plain List.class cannot do because of type erasure.
                            List<FollowStoreBean> list = new Gson().fromJson(jsonStr, new TypeToken<List<FollowStoreBean>>() {
                            }.getType());
                            if (null != mView) {
                                mView.onSuccess(list);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail();
                            }
                        }
                    }
                });


    }
}
