/*
 * Sends user feedback and uploads up to three feedback images, reporting the results to the view.
 * onSubmit posts contact, content and an image list as an object map through RetrofitClient's
 * post2. onUploadImage compresses each image with BitmapCompressUtils, attaches the results as
 * multipart parts named file1 to file3 and sends them with OkGo to UrlAddress.UPLOAD. Failures are
 * reported as onFail(1) for the submit and onFail(0) for the upload, so the view can tell the two
 * apart. Both paths treat a reply as successful only when FailMsg.showMsg returns true.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.FileBean;
import com.alneto.motwonhomeyh.businessmodel.contract.FeedBackContract;
import com.alneto.motwonhomeyh.net.OkGoUtil.JsonCallback;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.utils.BitmapCompressUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.feedbackView> implements FeedBackContract.feedbackPresenter {
    /**
     * Context used by the Retrofit client, the subscriber and the FailMsg checks.
     */
    Context mContext;

    public FeedBackPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onSubmit(String contact, String content, List<String> imgList) {
        // A plain HashMap of Objects is used instead of the Netparameter string map because
        // imgList is a List value, which a String map could not hold.
        Map<String, Object> maps = new HashMap<>();
        maps.put("contact", contact);
        maps.put("content", content);
        maps.put("imgList", imgList);

        // post2 takes this Object map. Only the reply's code and message decide between onSuccess
        // and onFail(1).
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.FEEDBACK, maps, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable != null) {
                    responeThrowable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                    if (mView != null) {
                        mView.onSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    @Override
    public void onUploadImage(List<String> imagePaths) {
        // Only lists of one, two or three paths are handled. An empty list, or one with more than
        // three paths, sends nothing and calls no view method. A null list fails at size().
        if (imagePaths.size() == 1) {
            // Each image gets a fixed output name by position, compressPic01.jpg to
            // compressPic03.jpg. The returned path is wrapped in a File for its multipart part.
            String compressPic01_ADDRESS = BitmapCompressUtils.getCompressAddress(imagePaths.get(0), "compressPic01.jpg");
            File file1 = new File(compressPic01_ADDRESS);

            // isMultipart(true) sends the file as a form part, and tag(this) marks the request
            // with this presenter so OkGo can cancel it by that tag.
            OkGo.<FileBean>post(UrlAddress.UPLOAD).isMultipart(true).tag(this)
                    .params("file1", file1)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            // The body is converted to text and parsed again with Gson into a
                            // FileBean, whose code and message are then checked.
                            String json_Str = response.body().toString();
                            Log.i("json", json_Str + "***");
                            FileBean bean = new Gson().fromJson(json_Str, FileBean.class);
                            // Only when FailMsg.showMsg accepts the upload reply is bean.getData()
                            // passed on; a rejected reply reports onFail(0).
                            if (FailMsg.showMsg(mContext, bean.getCode(), bean.getMessage())) {
                                if (mView!=null) {
                                    mView.onUploadImageSuccess(bean.getData());
                                }
                            } else {
                                if (mView!=null) {
                                    mView.onFail(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            // An OkGo error also ends as onFail(0), so the view sees one code for
                            // every upload failure.
                            if (mView!=null) {
                                mView.onFail(0);
                            }
                        }
                    });
        } else if (imagePaths.size() == 2) {
            // With two images the steps match the single case, with the second image compressed to
            // compressPic02.jpg and sent as part file2 in the same request.
            String compressPic01_ADDRESS = BitmapCompressUtils.getCompressAddress(imagePaths.get(0), "compressPic01.jpg");
            String compressPic02_ADDRESS = BitmapCompressUtils.getCompressAddress(imagePaths.get(1), "compressPic02.jpg");
            File file1 = new File(compressPic01_ADDRESS);
            File file2 = new File(compressPic02_ADDRESS);

            OkGo.<FileBean>post(UrlAddress.UPLOAD).isMultipart(true).tag(this)
                    .params("file1", file1)
                    .params("file2", file2)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            String json_Str = response.body().toString();
                            Log.i("json", json_Str + "***");
                            FileBean bean = new Gson().fromJson(json_Str, FileBean.class);
                            // Handling matches the single-image branch: the whole two-file request
                            // is judged by one reply.
                            if (FailMsg.showMsg(mContext, bean.getCode(), bean.getMessage())) {
                                if (mView!=null) {
                                    mView.onUploadImageSuccess(bean.getData());
                                }
                            } else {
                                if (mView!=null) {
                                    mView.onFail(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView!=null) {
                                mView.onFail(0);
                            }
                        }
                    });
        } else if (imagePaths.size() == 3) {
            // Three images is the largest count handled: parts file1, file2 and file3 go up
            // together in one multipart request.
            String compressPic01_ADDRESS = BitmapCompressUtils.getCompressAddress(imagePaths.get(0), "compressPic01.jpg");
            String compressPic02_ADDRESS = BitmapCompressUtils.getCompressAddress(imagePaths.get(1), "compressPic02.jpg");
            String compressPic03_ADDRESS = BitmapCompressUtils.getCompressAddress(imagePaths.get(2), "compressPic03.jpg");
            File file1 = new File(compressPic01_ADDRESS);
            File file2 = new File(compressPic02_ADDRESS);
            File file3 = new File(compressPic03_ADDRESS);

            OkGo.<FileBean>post(UrlAddress.UPLOAD).isMultipart(true).tag(this)
                    .params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            String json_Str = response.body().toString();
                            Log.i("json", json_Str + "***");
                            FileBean bean = new Gson().fromJson(json_Str, FileBean.class);
                            // One FileBean reply covers all three files, and its data goes to
                            // onUploadImageSuccess only when FailMsg.showMsg accepts it.
                            if (FailMsg.showMsg(mContext, bean.getCode(), bean.getMessage())) {
                                if (mView!=null) {
                                    mView.onUploadImageSuccess(bean.getData());
                                }
                            } else {
                                if (mView!=null) {
                                    mView.onFail(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            // Any OkGo error for the three-file request also reports onFail(0).
                            if (mView!=null) {
                                mView.onFail(0);
                            }
                        }
                    });
        }
    }
}
