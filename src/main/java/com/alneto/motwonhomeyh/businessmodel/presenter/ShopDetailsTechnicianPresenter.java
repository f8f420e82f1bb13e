/*
 * Presenter that loads technicians for a set of merchants: onGetListData posts a merchant id list
 * and a size to MECHANICLIST and hands the attached view a List<HomeBean.MechanicListBean>. The
 * map is a plain HashMap, not Netparameter.initParameter, and holds Object values so the id list
 * can be sent as a list. A reply counts as success only when FailMsg.showMsg returns true;
 * otherwise, and on a transport error, the view gets onFail(0).
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailsTechnicianPresenter extends BasePresenter<ShopDetailsTechnicianContract.technicianView> implements ShopDetailsTechnicianContract.technicianPresenter {

    Context mContext;

    public ShopDetailsTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /*根据id获取技师list*/
    @Override
    public void onGetListData(List<String> merchantIdList, int size) {

        final Map<String, Object> map = new HashMap<>();
        // The List is put in whole, not joined into one string; post2 is the call that takes this
        // Object-valued map.
        map.put("merchantIdList", merchantIdList);  //商家id
        // size is still turned into text, so 10 is sent as "10" while the ids stay a list.
        map.put("size", "" + size);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(
                UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                            // Gson rebuilds the MechanicListBean list from the re-serialized data;
                            // a null data value reaches onListTechnicianSuccess as a null list.
                            List<HomeBean.MechanicListBean> homeBean = new Gson().fromJson(data, new TypeToken<List<HomeBean.MechanicListBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onListTechnicianSuccess(homeBean);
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
