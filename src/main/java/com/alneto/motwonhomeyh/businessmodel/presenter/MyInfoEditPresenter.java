/*
 * Supports the profile editing screen with four separate requests. The first uploads an avatar
 * image, the second saves the edited profile fields, the third loads a dictionary list by type for
 * the gender choices, and the fourth loads the user's details by id. The upload compresses the
 * chosen image into the same folder as the original and sends it as a multipart request through
 * OkGo; the other three requests go through RetrofitClient's base API. A reply reaches the view in
 * mView only if FailMsg.showMsg accepts its code and message. Each request has its own failure
 * code: 1 for the upload, 2 for the dictionary list, and 3 for both saving and loading details.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.FileBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyInfoEditContract;
import com.alneto.motwonhomeyh.net.Netparameter;
import com.alneto.motwonhomeyh.net.OkGoUtil.JsonCallback;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.utils.BitmapCompressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInfoEditPresenter extends BasePresenter<MyInfoEditContract.myInfoEditView> implements MyInfoEditContract.myInfoEditPresenter{
    Context mContext;

    public MyInfoEditPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onUploadImage(String path) {
        //把压缩后的图片路径传递过去进行上传等操作
        String outPutPath2=path.substring(0, path.lastIndexOf("/") + 1)+"compressPic.jpg";
        Log.e("tag","压缩图片路径====="+outPutPath2);
        /**对图片进行压缩处理*/
        String imageLogoPath = BitmapCompressUtils.compressImage(path, outPutPath2, 50);//压缩后的图片路径
        File fileLogo = new File(imageLogoPath);

        /**传递图片*/
        PostRequest postRequest = OkGo.post(UrlAddress.UPLOAD);
        // The file is sent under the form field "file1", and isMultipart forces a multipart body
        // for it.
        postRequest.params("file1",fileLogo);
        postRequest.isMultipart(true);
        ((PostRequest) postRequest.tag(this)).execute(new JsonCallback<FileBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                // The body is read as text and parsed into FileBean here, separately from the
                // FileBean type parameter of JsonCallback itself.
                String json=response.body().toString();
                Log.i("json",json+"***");
                FileBean bean=new Gson().fromJson(json, FileBean.class);
                // FileBean has its own code and message, so the upload uses the same FailMsg check
                // as the Retrofit replies.
                if(FailMsg.showMsg(mContext,bean.getCode(),bean.getMessage())){
                    if(mView!=null){
                        mView.onUploadImageSuccess(bean.getData());
                    }
                }else{
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<FileBean> response) {
                // 对网络请求异常的回调
                if (mView != null) {
                    mView.onFail(1);
                }
            }
        });
    }

    @Override
    public void onUpdateInfo(String nickname, String gender, String birthday, String remarks, String avatar) {
        // All five fields are added exactly as given, with no check for null or empty values, on
        // top of the common parameters from initParameter.
        Map map= Netparameter.initParameter(mContext);
        map.put("nickname",nickname);
        map.put("gender",gender);
        map.put("birthday",birthday);
        map.put("remarks",remarks);
        map.put("avatar",avatar);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERINFO, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        if (mView != null) {
                            mView.onFail(3);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        // Saving returns nothing the view needs, so a success only triggers
                        // onSetSuccess.
                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            if(mView!=null){
                                mView.onSetSuccess();
                            }
                        }else{
                            if (mView != null) {
                                mView.onFail(3);
                            }
                        }

                    }

                });
    }

    @Override
    public void onGetGender(String type) {
        Map map= Netparameter.initParameter(mContext);
        map.put("type",type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        if (mView != null) {
                            mView.onFail(2);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // For a List type token Gson creates an ArrayList, which is why the
                            // assignment to an ArrayList variable works at runtime.
                            ArrayList<DictListByTypeBean> list=new Gson().fromJson(json, new TypeToken<List<DictListByTypeBean>>(){}.getType());
                            if(mView!=null){
                                mView.onGetDictListByTypeSuccess(list);
                            }
                        }else{
                            if (mView != null) {
                                mView.onFail(2);
                            }
                        }

                    }

                });
    }

    @Override
    public void onGetData(String id) {
        // A plain HashMap is used here instead of initParameter, so this request carries only the
        // id.
        Map<String, String> map=new HashMap<>();
        map.put("id",id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL, map,
                new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();

                        }
                        if (mView != null) {
                            mView.onFail(3);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json=new Gson().toJson(response.getData());
                        Log.e("tag","成功*********"+new Gson().toJson(response));

                        if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // Loading details uses the same failure code 3 as saving, so the view
                            // gets the same code for either failure.
                            UserBean bean=new Gson().fromJson(json, new TypeToken<UserBean>(){}.getType());
                            if(mView!=null){
                                mView.onSuccess(bean);
                            }

                        }else{
                            if (mView != null) {
                                mView.onFail(3);
                            }
                        }

                    }

                });
    }
}
