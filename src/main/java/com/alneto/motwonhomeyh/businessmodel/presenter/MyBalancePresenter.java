/*
 * Runs the balance screen's three requests. onGetData fetches the recharge discount list as
 * RechargeBean items, onRecharge posts an amount with a discount id and a type, and onGetBalance
 * reads the current balance as a string. Each request starts from Netparameter.initParameter's map
 * and goes through RetrofitClient's base API. If FailMsg.showMsg accepts the reply's code and
 * message, the data is converted and given to the view in mView. Every failure path in this class
 * calls onFail(0), so the failure code alone does not tell the view which of the three requests
 * failed.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.RechargeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyBalanceContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class MyBalancePresenter extends BasePresenter<MyBalanceContract.myBalanceView> implements MyBalanceContract.myBalancePresenter {
    Context mContext;

    public MyBalancePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onGetData() {
        Map map= Netparameter.initParameter(mContext);
        // No parameters are added beyond the common ones; the GET is sent with initParameter's map
        // as it is.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.BALANCEDISCOUNTLIST, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The response data has no fixed type, so it is turned back into JSON here
                        // and then parsed below into the concrete type the view expects.
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // The TypeToken keeps the element type RechargeBean at runtime; a null
                            // data field gives a null list, not an empty one, and that null is
                            // what onDataSuccess receives.
                            List<RechargeBean> list=new Gson().fromJson(json, new TypeToken<List<RechargeBean>>(){}.getType());
                            if(mView!=null){
                                mView.onDataSuccess(list);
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
    public void onRecharge(int amount, String discountId, int type) {
        Map map= Netparameter.initParameter(mContext);
        // Each value is turned into text by concatenation: an amount of 100 becomes "100", and a
        // null discountId becomes the text "null" instead of being left out.
        map.put("amount",""+amount);
        map.put("discontId",""+discountId);
        map.put("type",""+type);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.BALANCERECHARGE, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    // A network error prints the trace and calls onFail(0), as does a rejected
                    // reply.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // The result is read as a single JSON string; a number in data also
                            // comes through as text, while an object would make Gson throw.
                            String result=new Gson().fromJson(json, new TypeToken<String>(){}.getType());
                            if(mView!=null){
                                mView.onRechargeSuccess(result);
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
    public void onGetBalance() {
        Map map= Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PAYBALANCE, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    // As with recharge, a network error calls onFail(0).
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // The balance is kept as the returned String with no number parsing,
                            // so the view gets whatever formatting the server used.
                            String balance=new Gson().fromJson(json, new TypeToken<String>(){}.getType());
                            if(mView!=null){
                                mView.onBalancceSuccess(balance);
                            }

                        }else{
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }

                    }

                });
    }
}
