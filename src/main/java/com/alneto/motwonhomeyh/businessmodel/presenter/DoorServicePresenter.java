/*
 * Fetches three lists for one screen from the server: shops for a city, projects, and project
 * types. Each list is parsed into typed beans and handed to the attached view. Every method builds
 * on the map from Netparameter.initParameter, sends it through the shared RetrofitClient API and
 * handles the reply in an anonymous BaseSubscriber. The success callback runs only when
 * FailMsg.showMsg returns true for the response code and message. Otherwise, or on a transport
 * error, the view gets onFail with a code that names the request: 0 for shops, 1 for projects and
 * 2 for types.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.ShopDetailsBean;
import com.alneto.motwonhomeyh.businessmodel.contract.DoorServiceContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class DoorServicePresenter extends BasePresenter<DoorServiceContract.doorServiceView> implements DoorServiceContract.doorServicePresenter{
    /**
     * Context passed to every parameter map, the Retrofit client, each subscriber and the FailMsg
     * check, and held for the presenter's lifetime.
     */
    Context mContext;

    public DoorServicePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetShopData(String param) {
        // The common parameters come first, so the request field is added on top of them.
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("param", param);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LISTBYCITY, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // The throwable is printed only when present, but the view is notified either way.
                if (responeThrowable != null) {
                    responeThrowable.printStackTrace();
                }
                // mView can be null when the response arrives, so every callback checks it before
                // use; onFail(0) marks the shop request.
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // getData is written back to JSON so Gson can rebuild it as a typed list. If data
                // is null, toJson gives "null" and fromJson returns null, so the view receives
                // null rather than an empty list.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())){
                    // The anonymous TypeToken subclass keeps the List<ShopDetailsBean> element
                    // type, which a plain Class argument would lose to erasure.
                    List<ShopDetailsBean> shopDetailsBeanList=new Gson().fromJson(json,new TypeToken<List<ShopDetailsBean>>(){}.getType());
                    if (mView != null) {
                        mView.onGetShopSuccess(shopDetailsBeanList);
                    }
                }else{
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }

            }
        });
    }

    @Override
    public void onGetProject(String category, String city, String companyId, int size, int sort) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("category", category);
        map.put("city", city);
        map.put("companyId", companyId);
        // The map holds only strings, so the ints are concatenated with "": a size of 10 becomes
        // "10" and a sort of 0 becomes "0".
        map.put("size", size+"");
        map.put("sort", sort+"");

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable != null) {
                    responeThrowable.printStackTrace();
                }
                if (mView != null) {
                    // Code 1 tells the view that the project request failed, as distinct from
                    // shops (0) and types (2).
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())){
                    List<ProjectBean> projectBeanList=new Gson().fromJson(json,new TypeToken<List<ProjectBean>>(){}.getType());
                    if (mView != null) {
                        mView.onProjectSuccess(projectBeanList);
                    }
                }else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    @Override
    public void onGetProjectType(String type) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("type", type);

        // Unlike the other two requests, this one goes out through get rather than post, with the
        // same kind of parameter map.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable != null) {
                    responeThrowable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())){
                    List<DictListByTypeBean> dictListByTypeBeanList=new Gson().fromJson(json,new TypeToken<List<DictListByTypeBean>>(){}.getType());
                    if (mView != null) {
                        // The dictionary entries are delivered through onMassageCategorySuccess,
                        // the view callback for this request.
                        mView.onMassageCategorySuccess(dictListByTypeBeanList);
                    }
                }else {
                    if (mView != null) {
                        mView.onFail(2);
                    }
                }
            }
        });
    }


}
