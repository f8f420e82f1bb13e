/*
 * Presenter with two requests to the attached view: onVerfication posts fixed height and width
 * values and parses the reply into RenzhengSelectCheckBean, and onResult posts an id with a
 * validCode and parses the reply as a Boolean. Both use the same pattern: an asynchronous call
 * through RetrofitClient's base API, then in onNext a JSON round trip of the response data into
 * the typed value when FailMsg.showMsg returns true, otherwise onFail. Each callback is skipped
 * while mView is null.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.RenzhengSelectCheckBean;
import com.alneto.motwonhomeyh.businessmodel.contract.RenzhengContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class RenzhengPresenter extends BasePresenter<RenzhengContract.zizhirenzhengView> implements RenzhengContract.zizhirenzhengPresenter {

    Context mContext;

    public RenzhengPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onVerfication() {
        Map<String, Object> map = new HashMap<String, Object>();
        // height and width are fixed at 30 and 80 and go in as integers, which is why this map is
        // Object-valued and sent with post2; callers cannot change them.
        map.put("height", 30);
        map.put("width", 80);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(
                UrlAddress.IMGVALIDCODE,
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
                            // The parsed bean goes to onVerificationSuccess; a null data field
                            // yields a null bean.
                            RenzhengSelectCheckBean bean = new Gson().fromJson(data, new TypeToken<RenzhengSelectCheckBean>() {
                            }.getType());
                            if (mView != null) {
                                mView.onVerificationSuccess(bean);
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
    public void onResult(String id, String code) {
        // The id and code are passed through as given, with the code sent under the key validCode;
        // nothing here checks them for null or emptiness.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("validCode", code);

        // This request uses post with a string map, unlike onVerfication's post2 with an Object
        // map.
        RetrofitClient.getInstance(mContext).createBaseApi().post(
                UrlAddress.VALIDIMGVALIDCODE,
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
                            // The data is read as a JSON boolean; a null data field gives a null
                            // Boolean, so onVerificationResultSuccess can receive null as well as
                            // true or false.
                            Boolean bean = new Gson().fromJson(data, new TypeToken<Boolean>() {
                            }.getType());
                            if (mView != null) {
                                mView.onVerificationResultSuccess(bean);
                            }
                        } else {
                            // A rejected result calls the same onFail used when the first request
                            // fails, so the view cannot tell the two requests apart from this
                            // callback.
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                }
        );
    }
}
