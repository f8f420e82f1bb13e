/*
 * Binds order-confirmation groups into rows, each hosting a nested vertical list of that group's
 * goods drawn by ShopOrderNowGoodsItemAdapter.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ShopConfirmBean;

import java.util.List;

public class ShopOrderNowItemAdapter extends BaseQuickAdapter<ShopConfirmBean, BaseViewHolder> {
    Context mContext;


    public ShopOrderNowItemAdapter(List<ShopConfirmBean> data, Context mContext) {
        super(R.layout.activity_order_now_item, data);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, ShopConfirmBean item) {
        RecyclerView mRv = helper.getView(R.id.shop_cart_recy); // 商品
        // A fresh layout manager and inner adapter are created on every bind. A reused row
        // therefore always shows the current group's goods and never the previous group's list.
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        ShopOrderNowGoodsItemAdapter shopOrderNowGoodsItemAdapter = new ShopOrderNowGoodsItemAdapter(item.getPromotedListBeans(),mContext);
        mRv.setAdapter(shopOrderNowGoodsItemAdapter);


    }
}
