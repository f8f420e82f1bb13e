/*
 * Fetches one page of the technicians the user follows and delivers them to the view. onGetDatList
 * merges size and skip into the common parameters and posts them to FAVORMECHANICLIST. An error,
 * or a response refused by FailMsg.showMsg, calls onFail. An accepted one is parsed into
 * HomeBean.MechanicListBean items for onSuccess. Every callback first checks that mView from
 * BasePresenter is still set, because the reply arrives later than the call.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FollowTechnicianContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class FollowTechnicianPresenter extends BasePresenter<FollowTechnicianContract.followTechnicianView> implements FollowTechnicianContract.followTechnicianPresenter {
    /**
     * Context reused for the parameter map, the client instance and the subscriber. It is set once
     * in the constructor.
     */
    Context mContext;

    public FollowTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetDatList(int size, int skip) {
        Map map = Netparameter.initParameter(mContext);
        // The int values are turned into strings by concatenation: for example size 20 and skip 0
        // are sent as "20" and "0".
        map.put("size", size + "");
        map.put("skip", skip + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMECHANICLIST,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A null throwable is tolerated; the view still gets onFail.
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Re-serialising getData() gives Gson JSON text that it can map onto the
                        // technician element type.
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // This gate decides success from the response code and message, not from
                        // the HTTP outcome alone.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The element type is the nested MechanicListBean of HomeBean, the
                            // same type the home screen's promoted list uses.
                            List<HomeBean.MechanicListBean> list = new Gson().fromJson(jsonStr, new TypeToken<List<HomeBean.MechanicListBean>>() {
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
