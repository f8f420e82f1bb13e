/*
 * Shows recharge options as cards reading "充X元" and "送Y元", the amount to pay and the bonus given.
 * The selected option gets a highlighted border and recharge text colour.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.RechargeBean;

import java.util.List;

public class MyBalanceItemAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    Context mContext;

    public MyBalanceItemAdapter(@Nullable List<RechargeBean> data, Context context) {
        super(R.layout.activity_mybalance_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {

        LinearLayout root_lv = helper.getView(R.id.root_lv);
        TextView recharge_tv = helper.getView(R.id.recharge_tv);
        TextView song_tv = helper.getView(R.id.song_tv);


        // Both branches reset the background and the colour, so a recycled card does not keep the
        // selected style; only the recharge line changes colour, while the bonus line keeps the
        // colour from its layout.
        if (item.isSelectedFlag()) {
            root_lv.setBackgroundResource(R.drawable.shape_border_true_bg);
            recharge_tv.setTextColor(mContext.getResources().getColor(R.color.text_color4));
        } else {
            root_lv.setBackgroundResource(R.drawable.shape_border_bg);
            recharge_tv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

        // Example: amount 100 and presentAmount 20 give "充100元" and "送20元".
        recharge_tv.setText("充" + item.getAmount() + "元");
        song_tv.setText("送" + item.getPresentAmount() + "元");


    }
}
