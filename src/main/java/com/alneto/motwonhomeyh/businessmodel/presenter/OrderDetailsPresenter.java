/*
 * Drives an order details screen: it fetches one order by id and posts delete, cancel and finish
 * requests for it, then reports each outcome to the view held by BasePresenter. Every request
 * takes the same path: build a map holding the id, send it through the API from RetrofitClient
 * with a BaseSubscriber, then in onNext let FailMsg.showMsg judge the response code and message.
 * On success the view gets the parsed bean or a per-action success call. On a network error or a
 * rejected code it gets onFail with a number naming the action: 0 details, 1 delete, 2 cancel, 3
 * finish.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;
import com.alneto.motwonhomeyh.businessmodel.contract.OrderDetailsContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.orderDetailsView> implements OrderDetailsContract.orderDetailsPresenter {

    /**
     * Context passed to RetrofitClient, to every BaseSubscriber and to FailMsg; it is held for the
     * presenter's whole lifetime.
     */
    Context mContext;

    public OrderDetailsPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onGetDetailsData(String id) {

        Map<String, String> params = new HashMap<>();
        // The id is stored as given, so a null id stays null here, unlike the other methods, which
        // turn it into the text "null".
        params.put("id", id);

        // Details are fetched with GET, while the three order actions below use POST.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERORDER, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                // A null throwable is tolerated, and the view is still told of the failure.
                if (ex != null) {
                    ex.printStackTrace();
                }

                // mView is checked before every callback, so a reply that arrives while no view is
                // set is dropped.
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // The response data is written back to JSON so that Gson can rebuild it below as a
                // typed object; null data becomes the text "null".
                String gsonObject = new Gson().toJson(baseResponse.getData());
                // The whole response is logged at error level on every reply, successful or not.
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // Only when showMsg returns true is the reply treated as success; false routes to
                // the same onFail code as a network error.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {

                    // If the data was null, Gson reads "null" as null, and onSuccess receives a
                    // null bean.
                    OrderDetailsBean bean = new Gson().fromJson(gsonObject, new TypeToken<OrderDetailsBean>(){}.getType());
                    if (mView != null) {
                        mView.onSuccess(bean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }

    @Override
    public void onDelOrder(String id) {
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns a null id into the text "null" instead of a
        // null map value.
        params.put("id", ""+id);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERDELETE,  params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // This JSON is not read again; a successful delete needs no data from the reply.
                String gsonObject = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {

                    if (mView != null) {
                        mView.onDelSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    @Override
    public void onCancelOrder(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", ""+id);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERCANCEL,  params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                String gsonObject = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {

                    if (mView != null) {
                        mView.onCancelSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(2);
                    }
                }
            }
        });
    }

    @Override
    public void onFinishOrder(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", ""+id);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDEREND,  params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail(3);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                String gsonObject = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {

                    if (mView != null) {
                        mView.onFinishSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(3);
                    }
                }
            }
        });
    }
}
