/*
 * Lists coupons with their amount, a threshold-and-discount label and a deadline formatted by
 * DateUtils.getDateToString2. Taps on the shiyong_tv view are registered for the hosting screen to
 * handle.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.utils.DateUtils;

import java.util.List;

public class ShopDetailsYouhuijuanListItemAdapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {

    Context mContext;

    public ShopDetailsYouhuijuanListItemAdapter(List<YouhuijuanListBean> data, Context context) {
        super(R.layout.fragment_shop_details_youhuijuan_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {

        helper.addOnClickListener(R.id.shiyong_tv);


        TextView textView=helper.getView(R.id.shiyong_tv);
        helper.setText(R.id.money_tv, item.getAmount()+"");
        // With an order amount of 200 and an amount of 20 the label reads 满200减20优惠券, and money_tv
        // shows 20 on its own.
        helper.setText(R.id.name_money_tv, "满" + item.getOrderAmount() + "减" + item.getAmount()+ "优惠券");
        helper.setText(R.id.time_tv, "截止时间："+ DateUtils.getDateToString2(item.getDeadLine()));
    }

}
