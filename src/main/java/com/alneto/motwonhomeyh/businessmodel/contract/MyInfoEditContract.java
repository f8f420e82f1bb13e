/*
 * Backs profile editing. onGetData(id) loads the UserBean, onGetGender(type) fetches dictionary
 * options as an ArrayList, and onUploadImage sends one path and gets back a string list.
 * onUpdateInfo saves the nickname, gender, birthday, remarks and avatar strings. Each request has
 * its own success callback, and failures share onFail(int).
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public interface MyInfoEditContract {
    interface myInfoEditView extends BaseContract.BaseView {
        void onSuccess(UserBean userInfo);

        void onFail(int type);

        void onSetSuccess();

        void onUploadImageSuccess(List<String> list);

        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> data);
    }

    interface myInfoEditPresenter extends BaseContract.BasePresenter<myInfoEditView> {
        void onGetData(String id);

        void onUpdateInfo(String nickname, String gender, String birthday, String remarks, String avatar);

        /**
         * Takes a single path string, yet success reports a list of strings.
         */
        void onUploadImage(String path);

        void onGetGender(String type);
    }
}
