/*
 * Presenter for the order-placing screen that sends four requests through RetrofitClient's base
 * API and reports each outcome to the attached view: submitting an order, loading one order's
 * details, listing coupons for a merchant, and getting a fare for a mechanic and an address. Every
 * method builds a parameter map and fires an asynchronous call with a BaseSubscriber; in onNext
 * the response data is re-encoded to JSON and parsed into that call's bean type. A response counts
 * as success only when FailMsg.showMsg returns true; otherwise, and on any request error, the view
 * gets onFail. Each callback first checks that the inherited mView is not null.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.FareBean;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;
import com.alneto.motwonhomeyh.bean.PlaceOrderBean;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.PlaceOrderContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOrderPresenter extends BasePresenter<PlaceOrderContract.placeOrderView> implements PlaceOrderContract.placeOrderPresenter {

    /**
     * Context handed to RetrofitClient, to each BaseSubscriber and to FailMsg; within this class
     * it is only assigned in the constructor.
     */
    Context mContext;

    public PlaceOrderPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onSubmit(String addressId, String couponId, String itemId, int itemNumber, String mechanicId, String merchantId, String mobile, String name, String remarks, String resvDate, String resvTime) {
        // Each of the eleven arguments becomes one string entry keyed by its parameter name;
        // HashMap keeps null values, so a null argument still yields its key with a null value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("addressId", addressId);
        map.put("couponId", couponId);
        map.put("itemId", itemId);
        // The int is turned into its decimal text by string concatenation, e.g. 2 becomes "2".
        map.put("itemNumber", itemNumber + "");
        map.put("mechanicId", mechanicId);
        map.put("merchantId", merchantId);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("remarks", remarks);
        map.put("resvDate", resvDate);
        map.put("resvTime", resvTime);

        // The call returns at once and the result arrives later in onError or onNext of the
        // subscriber below, so onSubmit itself reports nothing to its caller.
        RetrofitClient.getInstance(mContext).createBaseApi().post(
                UrlAddress.ORDER,
                map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    // Request failures land here; the throwable may be null, hence the check
                    // before printing, and the view learns only that something failed, not the
                    // error itself.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // getData is re-serialised to JSON so Gson can parse it again into the
                        // concrete bean type; a null data field becomes the text null and then a
                        // null bean.
                        String data = new Gson().toJson(baseResponse.getData());
                        // Logs the complete response at error level under the tag "tag", whatever
                        // its code.
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        // The boolean from showMsg picks the branch: true parses the data and
                        // reports success, false calls onFail without parsing.
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(),baseResponse.getMessage())) {
                            PlaceOrderBean bean = new Gson().fromJson(data, new TypeToken<PlaceOrderBean>() {
                            }.getType());
                            if (mView != null) {
                                mView.onSuccess(bean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                }
        );
    }

    @Override
    public void onGetDetailsData(String id) {
        // The order is looked up by the single id parameter, sent with get rather than post.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);

        RetrofitClient.getInstance(mContext).createBaseApi().get(
                UrlAddress.ORDERORDER,
                map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(),baseResponse.getMessage())) {
                            // Same path as onSubmit, but the data is read as OrderDetailsBean and
                            // delivered through onDetailsSuccess.
                            OrderDetailsBean bean = new Gson().fromJson(data, new TypeToken<OrderDetailsBean>() {
                            }.getType());
                            if (mView != null) {
                                mView.onDetailsSuccess(bean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                }
        );
    }

    @Override
    public void onGetYouHuiJuanData(String merchantId) {
        // Unlike the other requests here, this map starts from the entries
        // Netparameter.initParameter returns and is Object-valued, so flag goes in as the integer
        // 0 rather than a string, and the map is sent with post2.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        map.put("flag", 0);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(
                UrlAddress.MINECOUPON,
                map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(),baseResponse.getMessage())) {
                            // The data is read as a JSON array, one YouhuijuanListBean per
                            // element; an empty array gives an empty list and null data a null
                            // list.
                            List<YouhuijuanListBean> bean = new Gson().fromJson(data, new TypeToken<List<YouhuijuanListBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onYouHuiJuanSuccess(bean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                }
        );
    }

    @Override
    public void onOrderFare(String mechanicId, String userAddressId) {
        // The fare request carries only the mechanic id and the user's address id, both as strings
        // with post.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mechanicId", mechanicId);
        map.put("userAddressId", userAddressId);

        RetrofitClient.getInstance(mContext).createBaseApi().post(
                UrlAddress.ORDERFARE,
                map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(),baseResponse.getMessage())) {
                            // Parsed into FareBean for onOrderFareSuccess; all four requests share
                            // the one onFail callback, so the view cannot tell from it which
                            // request failed.
                            FareBean bean = new Gson().fromJson(data, new TypeToken<FareBean>() {
                            }.getType());
                            if (mView != null) {
                                mView.onOrderFareSuccess(bean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                }
        );
    }
}
