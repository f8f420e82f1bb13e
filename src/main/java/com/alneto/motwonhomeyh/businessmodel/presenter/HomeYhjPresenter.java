/*
 * Lists a merchant's coupons and claims one on the user's behalf. onGetList sends the merchant id
 * with a size of -1 to VALIDLIST through post2 and passes the parsed YouhuijuanListBean list to
 * onGetListSuccess. onLingqu sends a coupon id to GETCOUPON with a GET and, on success, calls
 * onLingquSuccess with no data. Both requests report any error or rejected response through the
 * same onFail. They share only the context and the view, so they can be called in any order.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeYhjContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class HomeYhjPresenter extends BasePresenter<HomeYhjContract.homeYhjView> implements HomeYhjContract.homeYhjPresenter {
    /**
     * Context kept to build parameters, reach the client and create each subscriber.
     */
    Context mContext;

    public HomeYhjPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetList(String merchantId) {
        Map map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        // -1 asks for the whole list
        map.put("size", -1);
        // This request goes through post2 rather than post. The size is put as the Integer -1, not
        // as a string like the text parameters.
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.VALIDLIST,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A missing throwable only skips the trace; the view is still told of the
                        // failure.
                        if (responeThrowable != null) {
                            responeThrowable.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The data payload is written back to JSON so Gson can rebuild it as typed
                        // coupon entries.
                        String jsonStr = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // Parsing happens only when showMsg accepts the code and message;
                        // otherwise the view gets onFail.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The TypeToken carries List<YouhuijuanListBean> at runtime so each
                            // element is built as that bean.
                            List<YouhuijuanListBean> list = new Gson().fromJson(jsonStr, new TypeToken<List<YouhuijuanListBean>>() {
                            }.getType());
                            if (null != mView) {
                                mView.onGetListSuccess(list);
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
    public void onLingqu(String id) {
        Map map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // Claiming sends the coupon id as a GET parameter along with the common parameters.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETCOUPON,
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
                        // Only the accepted-or-rejected outcome matters here; the view receives no
                        // coupon data on success.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            if (null != mView) {
                                mView.onLingquSuccess();
                            }
                        } else {
                            if (null != mView) {
                                // A rejected claim reaches the same onFail as a failed list load,
                                // so the view cannot tell the two apart from this call.
                                mView.onFail();
                            }
                        }
                    }
                });


    }

}
