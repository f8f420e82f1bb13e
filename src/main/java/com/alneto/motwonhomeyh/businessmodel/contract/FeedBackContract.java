package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;

import java.util.List;

/**
 * 类描述:意见反馈
 */

public interface FeedBackContract {
    interface feedbackView extends BaseContract.BaseView {
        void onSuccess();

        void onFail(int type);

        void onUploadImageSuccess(List<String> data);
    }

    interface feedbackPresenter extends BaseContract.BasePresenter<feedbackView> {
        void onSubmit(String contact, String content, List<String> imgList);

        /**
         * Upload success returns a string list of the same type that onSubmit takes as imgList.
         */
        void onUploadImage(List<String> imagePaths);
    }
}
