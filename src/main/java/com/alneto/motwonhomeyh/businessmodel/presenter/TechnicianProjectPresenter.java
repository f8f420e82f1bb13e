/*
 * Fetches the projects offered by one technician. onGetData sends a GET with the common fields
 * from Netparameter.initParameter plus mechanicId. When FailMsg.showMsg accepts the response, it
 * delivers a list of ProjectBean to the view through onDataSuccess. Errors and rejected responses
 * both reach the view as onFail(0).
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianProjectContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class TechnicianProjectPresenter extends BasePresenter<TechnicianProjectContract.shopDetailsView> implements TechnicianProjectContract.shopDetailsPresenter {
    Context mContext;
    public TechnicianProjectPresenter(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String mechanicId) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // mechanicId is put after the common fields, so it overrides any common entry with the
        // same key.
        map.put("mechanicId", mechanicId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.LISTBYMECHNIC, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }

                // The failure is reported only to a view that is attached when the callback runs.
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // The data is turned back into JSON and read as List<ProjectBean>; when data is
                // null, the view receives a null list.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    Type type = new TypeToken<List<ProjectBean>>() {
                    }.getType();
                    List<ProjectBean> mAddressBeans = new Gson().fromJson(json, type);

                    if (mView != null) {
                        mView.onDataSuccess(mAddressBeans);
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
