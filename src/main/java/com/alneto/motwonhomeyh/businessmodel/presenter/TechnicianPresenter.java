/*
 * Loads technician and shop listings through the shared Retrofit client. onGetData posts a single
 * param on top of the common fields from Netparameter.initParameter and delivers a list of
 * ShopDetailsBean. onGetListData posts city, merchant ids, paging, sort and user position through
 * post2 and delivers a list of HomeBean.MechanicListBean. Both accept a response only when
 * FailMsg.showMsg returns true. Both report any failure as onFail(0), so the code alone does not
 * tell the view which request failed.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.ShopDetailsBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianContract;
import com.alneto.motwonhomeyh.net.Netparameter;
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

public class TechnicianPresenter extends BasePresenter<TechnicianContract.technicianView> implements TechnicianContract.technicianPresenter {
    Context mContext;
    public TechnicianPresenter(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String param) {
        // The map starts from the common parameters built from the context. param is added last,
        // so it replaces any common entry with the same key.
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("param", param);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LISTBYCITY, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    Type type = new TypeToken<List<ShopDetailsBean>>() {
                    }.getType();
                    List<ShopDetailsBean> mAddressBeans = new Gson().fromJson(json, type);

                    if (mView != null) {
                        mView.onGetShopSuccess(mAddressBeans);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }

    /**
     * city : aaa
     * merchantIdList : ["string"]
     * size : 0
     * skip : 0
     * sort : 0
     * userPosition : bbb
     * @param city
     * @param merchantIdList
     * @param size
     * @param skip
     * @param sort
     * @param userPosition
     */
    @Override
    public void onGetListData(String city, List<String> merchantIdList, int size, int skip, int sort, String userPosition) {

        // The values are typed Object so that merchantIdList can stay a List. post2 takes this
        // Map<String, Object>, while the post calls elsewhere take only string values.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("city", city);
        map.put("merchantIdList", merchantIdList);
        // Paging and sort are sent as text, so size 10 and skip 20 reach the server as the strings
        // 10 and 20. city and userPosition go in unchanged, including nulls.
        map.put("size", "" + size);
        map.put("skip", "" + skip);
        map.put("sort", "" + sort);
        map.put("userPosition", userPosition);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    // The TypeToken keeps the list's element type for Gson. A null data field
                    // yields a null list for onListTechnicianSuccess.
                    Type type = new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType();
                    List<HomeBean.MechanicListBean> mAddressBeans = new Gson().fromJson(json, type);

                    if (mView != null) {
                        mView.onListTechnicianSuccess(mAddressBeans);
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
