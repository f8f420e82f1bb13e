/*
 * Backs an order list: it loads pages of orders by status and posts delete, cancel, finish and
 * cancel-fee requests for a single order id. Each call sends a parameter map through the API from
 * RetrofitClient and handles the reply in a BaseSubscriber, where FailMsg.showMsg on the response
 * code and message chooses success or failure. Failures reach the view as onFail with a number for
 * the action: 0 for the list, 1 for delete, 2 for both cancel and finish, 3 for the cancel fee.
 * Every callback is guarded by a null check on mView, so replies that come back with no view set
 * are dropped.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.OrderListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.OrderContract;
import com.alneto.motwonhomeyh.config.Constants;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter<OrderContract.orderView> implements OrderContract.orderPresenter {

    /**
     * Shared by every request below; it is given to RetrofitClient, to each BaseSubscriber and to
     * FailMsg.
     */
    Context mContext;

    public OrderPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Loads one page of orders filtered by status.
     */
    @Override
    public void onOrderListData(int skip, String status) {

        Map<String, String> params = new HashMap<>();
        // The page size comes from Constants.SIZE and is never taken from the caller.
        params.put("size", ""+ Constants.SIZE);
        // skip is an item offset, not a page number. With a SIZE of 10, loading the third page
        // passes a skip of 20.
        params.put("skip", ""+skip);
        // A null status is sent as the text "null".
        params.put("status", ""+status);

        // The list is requested with POST, and all three parameters are sent as strings.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERLIST,  params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                // A null throwable is skipped before printing, but onFail(0) is still delivered.
                if (ex != null) {
                    ex.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // The data is turned back into JSON so that it can be rebuilt below as a typed
                // list.
                String gsonObject = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // A false result from showMsg sends the reply to onFail(0), the same path as a
                // network error.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {

                    // An empty JSON array gives an empty list, while null data gives a null list;
                    // the view must handle both.
                    List<OrderListBean> list = new Gson().fromJson(gsonObject, new TypeToken<List<OrderListBean>>(){}.getType());
                    if (mView != null) {
                        mView.onGetOrderListSuccess(list);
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
        // A null id is sent as the text "null" because of the string concatenation.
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

        // Finishing an order reuses the shape of the cancel request, but posts to the ORDEREND
        // address instead.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDEREND,  params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }

                if (mView != null) {
                    // Finish failures report code 2, the same value onCancelOrder uses, so the
                    // code alone does not show which of the two failed.
                    mView.onFail(2);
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
                        mView.onFail(2);
                    }
                }
            }
        });
    }

    @Override
    public void onCancelFee(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", ""+id);

        // Asks the server for the fee of cancelling the order with this id; the amount arrives in
        // the data field.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.CANCELFEE,  params, new BaseSubscriber<BaseResponse>(mContext) {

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

                    // The data must be a whole number: a value written as 12.0 still parses as 12,
                    // 12.5 makes Gson throw, and null data passes a null Integer to the view.
                    Integer money = new Gson().fromJson(gsonObject, new TypeToken<Integer>(){}.getType());

                    if (mView != null) {
                        mView.onCancelFeeSuccess(money);
                    }
                } else {
                    if (mView != null) {
                        // Code 3 is used only by the cancel-fee request in this class.
                        mView.onFail(3);
                    }
                }
            }
        });
    }
}
