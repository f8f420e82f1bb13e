package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface DoorServiceContract {
    interface doorServiceView extends BaseContract.BaseView {
        /**
         * One onFail(int) covers all three presenter requests, and the int can tell them apart.
         */
        void onFail(int type);

        void onGetShopSuccess(List<ShopDetailsBean> list);

        void onMassageCategorySuccess(List<DictListByTypeBean> list);

        void onProjectSuccess(List<ProjectBean> list);
    }

    interface doorServicePresenter extends BaseContract.BasePresenter<doorServiceView> {
        void onGetShopData(String id);

        void onGetProjectType(String type);

        /**
         * Combines the shop id, type and title filters with the paging ints index and Size.
         */
        void onGetProject(String id, String type, String title, int index, int Size);
    }
}
