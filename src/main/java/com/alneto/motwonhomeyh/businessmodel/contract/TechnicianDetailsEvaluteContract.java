/*
 * Declares a comment list query by commentType, label, mechanicId, size and skip that returns
 * CommentContentBean items, and onGetComment for one mechanic, which is answered with a
 * CommentNumsDataBean and an AddEvaluateBean list in one callback; failures of either request go
 * to onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.AddEvaluateBean;
import com.alneto.motwonhomeyh.bean.CommentContentBean;
import com.alneto.motwonhomeyh.bean.CommentNumsDataBean;

import java.util.List;

public interface TechnicianDetailsEvaluteContract {
    interface evaluteListView extends BaseContract.BaseView {

        void onSuccess(List<CommentContentBean> data);

        void onFail();

        void onCommentSuccess(CommentNumsDataBean bean,List<AddEvaluateBean> addList);
    }
    interface evaluteListPresenter extends BaseContract.BasePresenter<evaluteListView> {

        void onGetData(String commentType, String label, String mechanicId, int size, int skip);

        void onGetComment(String mechanicId);
    }
}
