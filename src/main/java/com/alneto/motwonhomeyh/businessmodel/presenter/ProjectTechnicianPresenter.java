/*
 * Presenter that asks the server for the mechanics tied to one item, given a user position, and
 * hands the parsed list to the attached view. onGetListData posts an Object-valued map through
 * post2; when FailMsg.showMsg returns true the response data is re-encoded and parsed as a list of
 * HomeBean.MechanicListBean, otherwise, or on a request error, the view gets onFail(0). Each
 * callback is skipped while mView is null.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ProjectTechnicianContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectTechnicianPresenter extends BasePresenter<ProjectTechnicianContract.technicianView> implements ProjectTechnicianContract.technicianPresenter {

    Context mContext;

    public ProjectTechnicianPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetListData(String itemId, String userPosition) {
        // Both values are strings stored in an Object-valued map because post2 is called with that
        // map type; userPosition is passed through unchanged.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("userPosition", userPosition);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(
                UrlAddress.USERLISTBYITEM,
                map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            // The failure callback here takes an int, and both failure paths pass
                            // 0, so the view receives the same value for a request error and for a
                            // rejected response.
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(),baseResponse.getMessage())) {
                            // A JSON array in the data becomes one MechanicListBean per element; a
                            // null data field gives a null list, which is still passed to
                            // onListTechnicianSuccess.
                            List<HomeBean.MechanicListBean> bean = new Gson().fromJson(data, new TypeToken<List<HomeBean.MechanicListBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onListTechnicianSuccess(bean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }
                    }

                }
        );
    }
}
