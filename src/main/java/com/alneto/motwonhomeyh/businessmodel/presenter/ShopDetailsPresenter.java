/*
 * Presenter that adds goods to the cart from a details screen: onAddCart posts goodsId and number
 * to MALLCARTSAVE and tells the attached view onAddCartSuccess or onFail. Success needs
 * FailMsg.showMsg to return true for the reply's code and message; a false result and a transport
 * error both end in onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopDetailsContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.shopDetailsView> implements ShopDetailsContract.shopDetailsPresenter {

    Context mContext;

    public ShopDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /*添加购物车数据*/
    @Override
    public void onAddCart(String goodsId, int number) {
        // A plain HashMap, not Netparameter.initParameter; Object values keep number an Integer,
        // which is why post2 is used.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("number", number);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(
                UrlAddress.MALLCARTSAVE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // mView can be null when no view is attached, so it is checked before each
                        // call.
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // The outcome rests only on the code and message; the view gets no data on
                        // success.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            if (mView != null) {
                                mView.onAddCartSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }
}
