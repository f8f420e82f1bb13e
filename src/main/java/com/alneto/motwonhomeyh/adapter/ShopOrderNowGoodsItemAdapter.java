/*
 * Binds the goods of one shop's order into rows with the shop name, cover, goods name, sale price
 * and quantity. It serves as the inner list of each order-confirmation row.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class ShopOrderNowGoodsItemAdapter extends BaseQuickAdapter<ShopHomeBean.PromotedListBean, BaseViewHolder> {
    Context mContext;


    public ShopOrderNowGoodsItemAdapter(List<ShopHomeBean.PromotedListBean> data, Context mContext) {
        super(R.layout.item_order_goods_child, data);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.PromotedListBean item) {
       // The shop name is read from each goods item's shop, so every item needs a non-null shop.
       helper.setText(R.id.tv_store_name,item.getShop().getName());
       RoundedImageView iv_photo = (RoundedImageView)helper.getView(R.id.iv_photo);
        // A null cover skips loading and clears whatever a reused holder last showed.
        if( item.getCover()!=null){
            ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+item.getCover(),iv_photo);
        }else{
            iv_photo.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name,item.getName());
        // This uses the full-width yuan sign, unlike the ¥ used by the other product adapters.
        helper.setText(R.id.tv_price_value,"￥"+item.getSalePrice());
        // Quantity is prefixed with x, so a getNums value of 3 shows as x3.
        helper.setText(R.id.tv_edit_buy_number,"x"+item.getNums());

    }
}
