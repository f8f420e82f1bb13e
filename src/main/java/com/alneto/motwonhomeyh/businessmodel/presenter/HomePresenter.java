/*
 * Loads the data for the home screen and a separate promoted list, both keyed by city and
 * position. onGetHomeData reads the stored coordinates, posts them with the city to HOMECONSUMER
 * and parses the reply into one HomeBean for onSuccess. onPromotedListData takes the position and
 * a type from the caller, posts to PROMOTEDLIST and hands a list of MechanicListBean to
 * onPromotedSuccess. The two requests are independent and need no order. Because both failure
 * paths call the same onFail, the view cannot tell from that callback which request failed.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.homeView> implements HomeContract.homePresenter {

    /**
     * Public, so other code can read or replace the context after construction. Each request uses
     * whatever context is held when it is made.
     */
    public Context mContext;

    public HomePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetHomeData(String cityName) {
        // The coordinates come from the app's shared preferences under the key "lnglat". If none
        // were ever stored, an empty string is sent as the position.
        String lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        Map map = Netparameter.initParameter(mContext);
        // The city name is put into the map as given, with no check for null or empty.
        map.put("cityName", cityName);
        map.put("position", lnglat);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.HOMECONSUMER,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        // A transport failure of the home request reaches the same onFail as a
                        // rejected response.
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The untyped data is turned back into JSON so it can be read into
                        // HomeBean.
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // showMsg judges the response code and message; only a true result leads
                        // to parsing.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The payload here is one object, so the token names HomeBean itself
                            // rather than a list.
                            HomeBean homeBean = new Gson().fromJson(jsonStr, new TypeToken<HomeBean>() {
                            }.getType());
                            if (null != mView) {
                                mView.onSuccess(homeBean);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail();
                            }
                        }
                    }
                });

    }

    @Override
    public void onPromotedListData(String cityName, String position, String type) {
        // Unlike onGetHomeData, this request takes the position from the caller instead of reading
        // shared preferences.
        Map map = Netparameter.initParameter(mContext);
        map.put("cityName", cityName);
        map.put("position", position);
        // The type value is passed through unchanged; this code does not restrict its values.
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.PROMOTEDLIST,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The promoted entries share the MechanicListBean element type with
                            // the lists inside HomeBean.
                            List<HomeBean.MechanicListBean> list = new Gson().fromJson(jsonStr, new TypeToken<List<HomeBean.MechanicListBean>>() {
                            }.getType());
                            if (null != mView) {
                                // Success uses its own callback, so the view can tell promoted
                                // results apart from the main home data.
                                mView.onPromotedSuccess(list);
                            }
                        } else {
                            if (null != mView) {
                                // Failure shares onFail with the home request.
                                mView.onFail();
                            }
                        }
                    }
                });


    }
}
