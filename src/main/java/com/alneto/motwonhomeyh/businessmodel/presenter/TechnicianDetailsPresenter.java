/*
 * Drives a technician detail screen with two POST requests through the shared Retrofit client.
 * onGetData fetches one technician by id and user position and returns a
 * HomeBean.MechanicListBean. onFollowData sends a favor flag for an id and only signals success.
 * Each response is accepted only when FailMsg.showMsg returns true. Failures reach the view as
 * onFail with 1 for the detail request and 0 for the follow request, so the view can tell which
 * call failed.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class TechnicianDetailsPresenter extends BasePresenter<TechnicianDetailsContract.technicianDetailsView> implements TechnicianDetailsContract.technicianDetailsPresenter {
    /**
     * Context passed to the Retrofit client, each subscriber and FailMsg.
     */
    Context mContext;
    public TechnicianDetailsPresenter(Context mContext)
    {
        this.mContext = mContext;
    }

    /**
     * 获取技师详情
     * @param id
     * @param userPosition
     */
    @Override
    public void onGetData(String id, String userPosition) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("userPosition", userPosition);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // The data is serialized again and read back as a single MechanicListBean, the
                // same type that TechnicianPresenter's list request gives for each element.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    Type type = new TypeToken<HomeBean.MechanicListBean>() {
                    }.getType();
                    // If data is null, the bean comes back null and onDataSuccess receives null.
                    HomeBean.MechanicListBean mAddressBeans = new Gson().fromJson(json, type);

                    if (mView != null) {
                        mView.onDataSuccess(mAddressBeans);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    /**
     * 关注
     * @param favor
     * @param id
     */
    @Override
    public void onFollowData(boolean favor, String id) {

        Map<String, String> map = new HashMap<String, String>();
        // The boolean is sent as the text true or false.
        map.put("favor", "" + favor);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMECHANIC, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                // Only the code and message decide the outcome of the follow request; no data is
                // handed to the view.
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {


                    if (mView != null) {
                        mView.onFollowSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }
}
