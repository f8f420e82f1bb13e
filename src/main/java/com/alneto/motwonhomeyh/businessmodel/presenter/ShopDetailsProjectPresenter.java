/*
 * Presenter that loads a company's project list: onGetData adds companyId and size to the
 * Netparameter.initParameter map, posts it to MESSAGEITEMLIST and hands the view a
 * List<ProjectBean>. The BaseSubscriber callback treats a reply as successful only when
 * FailMsg.showMsg returns true; otherwise, and on a transport error, the view gets onFail(0).
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopDetailsProjectContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class ShopDetailsProjectPresenter extends BasePresenter<ShopDetailsProjectContract.shopDetailsView> implements ShopDetailsProjectContract.shopDetailsPresenter {

    Context mContext;

    public ShopDetailsProjectPresenter(Context mContext) {
        this.mContext = mContext;
    }


    /*获取数据*/
    @Override
    public void onGetData(String companyId, int size) {
        final Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("companyId", companyId);  //商家id
        // size goes out as text, so 20 becomes "20", matching the String-valued map that post is
        // given.
        map.put("size", "" + size);

        RetrofitClient.getInstance(mContext).createBaseApi().post(
                UrlAddress.MESSAGEITEMLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // mView can be null when no view is attached, so it is checked before each
                        // call.
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String data = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            // The data goes to JSON and back so Gson can build ProjectBean
                            // objects; a null data value yields a null list, passed to
                            // onDataSuccess as is.
                            List<ProjectBean> homeBean = new Gson().fromJson(data, new TypeToken<List<ProjectBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onDataSuccess(homeBean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }
}
