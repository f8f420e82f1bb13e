/*
 * Presenter that loads one user's details by id and hands a UserBean to a view. Unlike the other
 * presenters it keeps its own view reference, passed to the constructor, and calls that rather
 * than the inherited mView, so its callbacks do not depend on whatever attaching BasePresenter
 * does. The response is accepted only when FailMsg.showMsg returns true; otherwise, or on a
 * request error, the view gets onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SealAppContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class SealAppPresenter extends BasePresenter<SealAppContract.SealAppView>
        implements SealAppContract.SealPresenter {

    Context mContext;
    /**
     * Set once in the constructor and null-checked before each callback; nothing in this class
     * clears it, so callbacks reach this view for as long as the presenter's requests run.
     */
    SealAppContract.SealAppView view;

    public SealAppPresenter(SealAppContract.SealAppView view, Context context) {
        this.view = view;
        mContext = context;
    }

    @Override
    public void onGetData(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);

        RetrofitClient.getInstance(mContext).createBaseApi().post(
                UrlAddress.USERDETAIL,
                map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (view != null) {
                            view.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            // The response data is re-encoded to JSON and parsed as UserBean; null
                            // data yields a null bean passed to onSuccess.
                            UserBean bean = new Gson().fromJson(data, new TypeToken<UserBean>() {
                            }.getType());
                            if (view != null) {
                                view.onSuccess(bean);
                            }
                        } else {
                            if (view != null) {
                                view.onFail();
                            }
                        }
                    }

                }
        );
    }
}
