/*
 * Lists coupons with their amount and a threshold-and-discount label. Each row shows either a
 * claim text view or an image, depending on whether the coupon was already got. Taps on the claim
 * view are registered with the base adapter for the hosting screen to handle.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public class ShopDetailsYouhuijuanListItem2Adapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {

    Context mContext;

    public ShopDetailsYouhuijuanListItem2Adapter(List<YouhuijuanListBean> data, Context context) {
        super(R.layout.fragment_shop_details_youhuijuan_item2, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {

        TextView textView=helper.getView(R.id.lingqu_tv);
        ImageView imageView=helper.getView(R.id.lingqu_img);
        helper.addOnClickListener(R.id.lingqu_tv);
        helper.setText(R.id.money_tv, item.getAmount()+"");
        // For example, an order amount of 100 and an amount of 10 produce 满100减10优惠券.
        helper.setText(R.id.name_money_tv, "满" + item.getOrderAmount() + "减" + item.getAmount()+ "优惠券");
        // Exactly one of the two views is visible for any item, so a coupon already got offers no
        // tappable claim text.
        if (item.isGot()){
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
    }
}
