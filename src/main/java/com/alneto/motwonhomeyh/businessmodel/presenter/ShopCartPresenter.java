/*
 * Presenter for the shopping cart: onSelectCartData loads the cart and onDelCartData saves a
 * change to one item's quantity, each through one RetrofitClient request whose BaseSubscriber
 * reports to the attached view. Unlike SetAlipayAccountPresenter, both start from an empty HashMap
 * instead of Netparameter.initParameter. A reply counts as success only when FailMsg.showMsg
 * returns true; otherwise, and on any transport error, the view gets a plain onFail with no
 * argument, so the failures of the two calls look the same to it.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ShopCartBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopCartContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartPresenter extends BasePresenter<ShopCartContract.shopCartView> implements ShopCartContract.shopCartPresenter {

    Context mContext;

    public ShopCartPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /*查询购物车接口*/
    @Override
    public void onSelectCartData() {
        // Empty map: this GET adds no parameters of its own.
        Map<String, String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(
                UrlAddress.MALLCART, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // mView may be null when no view is attached; each callback checks it
                        // before use.
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Serializing the data back to JSON lets Gson rebuild typed ShopCartBean
                        // objects from whatever getData returned; a null data value ends up as a
                        // null list handed to onCartListSuccess.
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            List<ShopCartBean> homeBean = new Gson().fromJson(data, new TypeToken<List<ShopCartBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onCartListSuccess(homeBean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    /*删除或添加购物车数据*/
    @Override
    public void onDelCartData(String goodsId, int number) {
        // The Object-valued map keeps number an Integer rather than text, and post2 is the call
        // that accepts this map type.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("number", number);

        // Same MALLCARTSAVE endpoint and same two fields as ShopDetailsPresenter.onAddCart; here
        // success goes to onDelSuccess.
        RetrofitClient.getInstance(mContext).createBaseApi().post2(
                UrlAddress.MALLCARTSAVE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // Only the code and message decide the outcome; no data is passed on to
                        // the view.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            if (mView != null) {
                                mView.onDelSuccess();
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
