/*
 * Backs a service listing screen. The presenter fetches shops with onGetShopData, category
 * dictionary entries with onGetProjectType, and filtered, sorted projects with onGetProject. Each
 * result has its own success callback on the view, and all three failures arrive through onFail
 * with an int type.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface DoorServiceContract {
    interface doorServiceView extends BaseContract.BaseView {
        void onFail(int type);

        void onGetShopSuccess(List<ShopDetailsBean> list);

        void onMassageCategorySuccess(List<DictListByTypeBean> list);

        void onProjectSuccess(List<ProjectBean> list);
    }

    interface doorServicePresenter extends BaseContract.BasePresenter<doorServiceView> {
        void onGetShopData(String param);

        void onGetProjectType(String type);

        /**
         * Combines the category, city and company filters with the ints size and sort.
         */
        void onGetProject(String category, String city, String companyId, int size, int sort);
    }
}
