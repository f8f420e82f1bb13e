/*
 * Declares what a cart view receives (a ShopCartBean list, a deletion success, or onFail) and the
 * two requests its presenter serves; BasePresenter ties the presenter to this view type.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.ShopCartBean;

import java.util.List;

public interface ShopCartContract {
    interface shopCartView extends BaseContract.BaseView {

        void onFail();

        void onCartListSuccess(List<ShopCartBean> shopCartBeanList);

        void onDelSuccess();
    }
    interface shopCartPresenter extends BaseContract.BasePresenter<shopCartView> {

        void onSelectCartData();
        void onDelCartData(String goodsId, int number);
    }
}
