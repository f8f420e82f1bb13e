/*
 * Loads a technician's reviews through two independent network calls. onGetData posts the filter
 * and paging fields and hands back a list of CommentContentBean. onGetComment fetches a summary by
 * mechanicId and hands back a CommentNumsDataBean together with a list of AddEvaluateBean built
 * from the summary's items object. Both requests run through the shared Retrofit client and report
 * through BaseSubscriber callbacks. A response counts as success only when FailMsg.showMsg returns
 * true for its code and message. Every outcome goes through mView, which is checked for null
 * first, so results are dropped when no view is attached.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.AddEvaluateBean;
import com.alneto.motwonhomeyh.bean.CommentContentBean;
import com.alneto.motwonhomeyh.bean.CommentNumsDataBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.MyLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TechnicianDetailsEvalutePresenter extends BasePresenter<TechnicianDetailsEvaluteContract.evaluteListView> implements TechnicianDetailsEvaluteContract.evaluteListPresenter {
    /**
     * Context shared by the Retrofit client, each BaseSubscriber and FailMsg.
     */
    Context mContext;
    public TechnicianDetailsEvalutePresenter(Context mContext)
    {
        this.mContext = mContext;
    }

    /**
     * 获取评论列表数据
     * @param commentType
     * @param label
     * @param mechanicId
     * @param size
     * @param skip
     */
    @Override
    public void onGetData(String commentType, String label, String mechanicId, int size, final int skip) {

        // String concatenation converts each argument to text, so size 10 and skip 20 are sent as
        // 10 and 20, and a null label is sent as the word null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("emmm", "" + commentType);
        map.put("label", "" + label);
        map.put("mechanicId", "" + mechanicId);
        map.put("size", "" + size);
        map.put("skip", "" + skip);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.COMMENTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The untyped data field is turned back into JSON text so Gson can rebuild it as
                // the typed list below. If data is null, toJson yields the text null and fromJson
                // returns null, so onSuccess can receive a null list.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                // Parsing happens only when FailMsg.showMsg returns true; any other code goes to
                // onFail.
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    // The anonymous TypeToken subclass keeps the List<CommentContentBean> element
                    // type, which erasure would otherwise lose.
                    Type type = new TypeToken<List<CommentContentBean>>() {
                    }.getType();
                    List<CommentContentBean> mAddressBeans = new Gson().fromJson(json, type);

                    if (mView != null) {
                        mView.onSuccess(mAddressBeans);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * 获取评论概况
     * @param mechanicId
     */
    @Override
    public void onGetComment(String mechanicId) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("mechanicId", mechanicId);

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.COMMENTGAIKUANG, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    // The same data is read twice: here as a whole into CommentNumsDataBean, and
                    // below as a raw JsonObject whose items map is turned into a list.
                    Type type = new TypeToken<CommentNumsDataBean>() {
                    }.getType();
                    CommentNumsDataBean mAddressBeans = new Gson().fromJson(json, type);

                    List<AddEvaluateBean> mList = new ArrayList<>();
                    // The list is filled only when CheckUtils accepts the text and an items object
                    // exists; otherwise an empty list still goes to the view. For items
                    // {"good":"5","bad":"1"}, the loop adds two beans: name good with nums 5, and
                    // name bad with nums 1.
                    if (CheckUtils.checkStringNoNull(json)) {
                        JsonObject obj = new JsonParser().parse(json).getAsJsonObject();
                        JsonObject json_items = obj.getAsJsonObject("items");
                        if (json_items != null) {
                            Iterator iterator = json_items.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) iterator.next();
                                String key = entry.getKey();
                                // getAsString also returns numbers as text, so an item value of 5
                                // and one of "5" both give nums 5.
                                String value = entry.getValue().getAsString();
                                MyLog.e("registerfirst", key + "********" + value);
                                AddEvaluateBean mAddEmmmentBean = new AddEvaluateBean();
                                mAddEmmmentBean.setName(key);
                                mAddEmmmentBean.setNums(value);
                                mList.add(mAddEmmmentBean);
                            }
                        }
                    }

                    // The view gets the parsed summary and the flattened items list in a single
                    // callback.
                    if (mView != null) {
                        mView.onCommentSuccess(mAddressBeans,mList);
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
