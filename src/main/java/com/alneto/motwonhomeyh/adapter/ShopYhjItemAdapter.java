/*
 * Binds coupons into rows showing the amount, a merchant description and the minimum order amount.
 * Each row also has a claim button whose label depends on whether the coupon is already held.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public class ShopYhjItemAdapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {
    Context mContext;


    public ShopYhjItemAdapter(List<YouhuijuanListBean> data, Context mContext) {
        super(R.layout.activity_shop_yhj_item, data);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {
       TextView textView = helper.getView(R.id.lingqu_tv);
        helper.addOnClickListener(R.id.lingqu_tv);// 添加点击事件
       // Concatenating with an empty string passes setText text rather than a bare number.
       helper.setText(R.id.money_tv,""+item.getAmount());
       helper.setText(R.id.shop_money_tv,item.getMerchantName()+"-"+item.getAmount()+"元代金券");
       helper.setText(R.id.total_money_tv,"服务满"+item.getOrderAmount()+"元可以使用");
       // Both branches set the label, so a reused holder never keeps the previous coupon's state,
       // and the view stays clickable in either case.
       if(item.isGot()){
           textView.setText("已领取");
       }else{
           textView.setText("立即领取");
       }


    }
}
