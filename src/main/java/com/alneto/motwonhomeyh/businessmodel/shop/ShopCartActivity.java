/*
 * Shows the shopping cart as an expandable list grouped by store and lets the user change
 * quantities, delete selected goods or go to checkout. onResume asks the presenter for the cart.
 * onCartListSuccess turns each returned ShopCartBean into a one-item store group, replaces the
 * shared datas list and hands it to initExpandableListViewData. Adapter callbacks either send
 * count changes and deletions to the presenter, whose onDelSuccess reloads the cart, or build
 * PromotedListBean items and open ConfirmOrderActivity. delFlag decides whether a reload resets
 * the bottom controls: -1 resets them, and 1 leaves the current mode.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShoppingCarAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.ShopCartBean;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.bean.ShoppingCarDataBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopCartContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopCartPresenter;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.view.SuperExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCartActivity extends BaseActivity<ShopCartPresenter>
        implements ShopCartContract.shopCartView {
    ImageView ivSelectAll;
    LinearLayout llSelectAll;
    TextView shopCartText;
    TextView shopSeeTv;
    TextView shopCartPrice;
    TextView btnOrder;
    TextView deleteBtn;
    LinearLayout shopcarEmptyLv;
    LinearLayout totalPriceLv;
    RelativeLayout bottomRv;
    LinearLayout nodataLv;
    SuperExpandableListView shopCartRecy;
    NestedScrollView scrollView;
    TextView shopCartEdit;
    TextView editNumTv;
    /**
     * The adapter is handed the select-all, order, delete and total-price views directly, along
     * with the list data.
     */
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Store groups from the last load, read by initDelete to find the selected goods; replaced on
     * each cart load.
     */
    private List<ShoppingCarDataBean.DatasBean> datas = new ArrayList<>();
    /**
     * -1 means the next reload restores the checkout layout; 1, set by a delete or a count change,
     * keeps the bottom bar as the user left it.
     */
    private int delFlag = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "购物车", true, "编辑");
        initExpandableListView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取数据
        mPresenter.onSelectCartData();
    }

    @Override
    protected ShopCartPresenter onCreatePresenter() {
        return new ShopCartPresenter(mContext);
    }

    @Override
    public void onFail() {

    }

    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void initExpandableListView() {
        shoppingCarAdapter = new ShoppingCarAdapter(mContext, llSelectAll, ivSelectAll, btnOrder, deleteBtn, totalPriceLv, shopCartPrice);
        shopCartRecy.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                // Keeps edit mode through the reload that follows each delete.
                delFlag = 1;
                initDelete();
            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String cartId, int pos, int count) {
                delFlag = 1;
                // The new count goes through the same presenter call that deletion uses; a
                // successful reply reloads the cart through onDelSuccess.
                mPresenter.onDelCartData(cartId, count);
            }

            @Override
            public void onConfirm(List<ShoppingCarDataBean.DatasBean> datas) {
                // Reset so the reload on return from checkout restores the normal checkout layout.
                delFlag = -1;
                //去结算
                List<ShopHomeBean.PromotedListBean> promotedListBeans = new ArrayList<>();
                // Flattens every group's goods into one list. goods_num and goods_price are parsed
                // from strings, so a non-numeric value throws NumberFormatException. Each item
                // carries the group's store_id as shopId and its shop_name as the shop name.
                for (ShoppingCarDataBean.DatasBean data : datas) {
                    for (ShoppingCarDataBean.DatasBean.GoodsBean goodsBean : data.getGoods()) {
                        ShopHomeBean.PromotedListBean bean = new ShopHomeBean.PromotedListBean();
                        bean.setId(goodsBean.getGoods_id());
                        bean.setNums(Integer.parseInt(goodsBean.getGoods_num()));
                        bean.setName(goodsBean.getGoods_name());
                        bean.setCover(goodsBean.getGoods_image());
                        bean.setSalePrice(Double.parseDouble(goodsBean.getGoods_price()));
                        ShopHomeBean.PromotedListBean.ShopBean shopBean = new ShopHomeBean.PromotedListBean.ShopBean();
                        shopBean.setName(goodsBean.getShop_name());
                        bean.setShop(shopBean);
                        bean.setShopId(data.getStore_id());
                        promotedListBeans.add(bean);
                    }
                }
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because the list was created as an ArrayList;
                // ConfirmOrderActivity reads it under the same key.
                bundle.putParcelableArrayList("promotedListBeans", (ArrayList<ShopHomeBean.PromotedListBean>) promotedListBeans);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //加载数据
    private void initExpandableListViewData(List<ShoppingCarDataBean.DatasBean> list) {
        if (list != null && list.size() > 0) {
            shoppingCarAdapter.setData(list);
            // Every group is expanded, and the listener below consumes group clicks so tapping a
            // store header cannot collapse it.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                shopCartRecy.expandGroup(i);
            }
            shopCartRecy.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            // Only when delFlag is -1 are the edit label, list and bottom buttons reset to
            // checkout mode; after a delete or a count change they keep their current state.
            if (delFlag == -1) {
                shopCartEdit.setVisibility(View.VISIBLE);
                shopCartEdit.setText("编辑");
                shopcarEmptyLv.setVisibility(View.GONE);
                shopCartRecy.setVisibility(View.VISIBLE);
                totalPriceLv.setVisibility(View.VISIBLE);
                btnOrder.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.GONE);
            }

            bottomRv.setVisibility(View.VISIBLE);
            nodataLv.setVisibility(View.GONE);
        } else {
            // A null or empty list shows the empty state and leaves edit mode.
            delFlag = -1;
            if (delFlag == -1) {
                shopCartEdit.setVisibility(View.GONE);
                shopcarEmptyLv.setVisibility(View.VISIBLE);
                shopCartRecy.setVisibility(View.GONE);
            }
            bottomRv.setVisibility(View.GONE);
            nodataLv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除  操作
     * <p>
     * 先收集所有选中的商品，再逐个请求接口删除
     */
    private void initDelete() {
        // Collects the selected goods from datas, the groups of the last load, across every store.
        List<ShoppingCarDataBean.DatasBean.GoodsBean> delGoodsList = new ArrayList<>();
        for (Iterator<ShoppingCarDataBean.DatasBean> iterator = datas.iterator(); iterator.hasNext(); ) {
            ShoppingCarDataBean.DatasBean datasBean = iterator.next();
            for (ShoppingCarDataBean.DatasBean.GoodsBean goodslist : datasBean.getGoods()) {
                if (goodslist.getIsSelect()) {
                    delGoodsList.add(goodslist);
                }
            }
        }
        //请求接口删除数据，大于0操作
        if (delGoodsList.size() > 0) {
            // Sends one presenter call per selected item with the negated quantity, e.g. goods_num
            // "3" sends -3. Each success reloads the cart, so deleting several items causes
            // several reloads.
            for (int i = 0; i < delGoodsList.size(); i++) {
                ShoppingCarDataBean.DatasBean.GoodsBean goodsBean = delGoodsList.get(i);
                mPresenter.onDelCartData(goodsBean.getGoods_id(), -Integer.parseInt(goodsBean.getGoods_num()));
            }
        } else {
            MyToast.s(mContext, "请选择要删除的商品");
        }
    }

    /**
     * Fills the cart with two sample stores of three identical goods each and shows them,
     * appending to datas instead of replacing it.
     */
    public void setInitData() {
        List<ShoppingCarDataBean.DatasBean> beans = new ArrayList<>();
        for (int a = 0; a < 2; a++) {
            ShoppingCarDataBean.DatasBean datasBean = new ShoppingCarDataBean.DatasBean();
            datasBean.setStore_id("示例商店");
            datasBean.setIsSelect_shop(false);
            List<ShoppingCarDataBean.DatasBean.GoodsBean> listData = new ArrayList<>();
            for (int c = 0; c < 3; c++) {
                datasBean.setStore_name("示例商店");
                ShoppingCarDataBean.DatasBean.GoodsBean goodsBean = new ShoppingCarDataBean.DatasBean.GoodsBean();
                goodsBean.setGoods_id("1");
                goodsBean.setCart_id("2");
                goodsBean.setGoods_name("按摩推拿");
                goodsBean.setGoods_num("1");
                goodsBean.setGoods_price("22");
                goodsBean.setSku_name("红色");
                goodsBean.setSku_id("1");
                listData.add(goodsBean);
            }
            datasBean.setGoods(listData);
            beans.add(datasBean);
        }
        datas.addAll(beans);
        initExpandableListViewData(beans);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // The label text itself holds the mode: "编辑" switches to edit mode, hiding the
                // total and order button and showing delete, and any other text switches back.
                if (shopCartEdit.getText().toString().trim().equals("编辑")) {
                    shopCartEdit.setText("完成");
                    totalPriceLv.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    shopCartEdit.setText("编辑");
                    totalPriceLv.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    deleteBtn.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCartListSuccess(List<ShopCartBean> list) {
        // Each cart entry becomes its own store group holding exactly one item, so two entries
        // from the same shop show up as two groups.
        List<ShoppingCarDataBean.DatasBean> beans = new ArrayList<>();
        for (int a = 0; a < list.size(); a++) {
            ShoppingCarDataBean.DatasBean datasBean = new ShoppingCarDataBean.DatasBean();
            datasBean.setStore_id(list.get(a).getGoods().getShop().getId());
            datasBean.setIsSelect_shop(false);
            List<ShoppingCarDataBean.DatasBean.GoodsBean> listData = new ArrayList<>();
            datasBean.setStore_name(list.get(a).getGoods().getShop().getName());
            ShoppingCarDataBean.DatasBean.GoodsBean goodsBean = new ShoppingCarDataBean.DatasBean.GoodsBean();
            goodsBean.setGoods_image(list.get(a).getGoods().getCover());
            // Ids, counts and prices are stored as strings; checkout and delete parse them back
            // into numbers.
            goodsBean.setGoods_id(list.get(a).getGoodsId() + "");
            goodsBean.setGoods_name(list.get(a).getGoods().getName());
            goodsBean.setShop_name(list.get(a).getGoods().getShop().getName());
            goodsBean.setGoods_num(list.get(a).getNumber() + "");
            goodsBean.setGoods_price(list.get(a).getGoods().getSalePrice() + "");
            listData.add(goodsBean);

            datasBean.setGoods(listData);
            beans.add(datasBean);
        }
        //只保留当前显示的购物车数据
        datas.clear();
        datas.addAll(beans);
        initExpandableListViewData(beans);
    }

    @Override
    public void onDelSuccess() {
        //刷新购物车数据
        mPresenter.onSelectCartData();
    }
}
