/*
 * Presenter that loads a list of TimesBean for one mechanic and passes it to the attached view.
 * onGetData sends mechanicId through the get call, and when FailMsg.showMsg returns true the
 * response data is re-encoded and parsed as a list for onSuccess; a rejected response or a request
 * error calls onFail instead. Each callback is skipped while mView is null.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.TimesBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SelectTimeContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTimePresenter extends BasePresenter<SelectTimeContract.selectTimeView> implements SelectTimeContract.selectTimePresenter {

    Context mContext;

    public SelectTimePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetData(String mechanicId) {
        Map<String, String> map = new HashMap<String, String>();
        // mechanicId is the only parameter and is sent with get, not post.
        map.put("mechanicId", mechanicId);

        RetrofitClient.getInstance(mContext).createBaseApi().get(
                UrlAddress.RESVTIME,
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
                            // A JSON array becomes one TimesBean per element, an empty array an
                            // empty list, and null data a null list, so onSuccess may receive
                            // null.
                            List<TimesBean> bean = new Gson().fromJson(data, new TypeToken<List<TimesBean>>() {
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
}
