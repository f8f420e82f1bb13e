/*
 * Renders coupon rows from YouHuiJuanBean: amount, expiry date formatted by DateUtils, name,
 * minimum order amount and a use button. Expiry is checked on every bind by comparing the deadline
 * with the current clock, so a row takes the expired styling once it is rebound after the
 * deadline.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.YouHuiJuanBean;
import com.alneto.motwonhomeyh.utils.DateUtils;

import java.util.List;

/**
 * 优惠券
 */
public class YouhuijuanItemAdapter extends BaseQuickAdapter<YouHuiJuanBean, BaseViewHolder> {

    Context mContext;

    public YouhuijuanItemAdapter(List<YouHuiJuanBean> data, Context context) {
        super(R.layout.activity_youhuijuan_item,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiJuanBean item) {

        helper.setText(R.id.money_tv,item.getAmount() + "元");
        helper.setText(R.id.date_tv,"有效期至" + DateUtils.getDateToString(item.getDeadLine()));
        long nowTime = System.currentTimeMillis();
        TextView shiyongTv = helper.getView(R.id.shiyong_tv);
        TextView moneyTv = helper.getView(R.id.money_tv);
        // The deadline is compared directly with System.currentTimeMillis, so it must be in epoch
        // milliseconds; a deadline equal to the current time still counts as valid.
        if (item.getDeadLine() < nowTime) {
            shiyongTv.setText("已过期");
            shiyongTv.setBackgroundResource(R.drawable.shape_border_bg);
            shiyongTv.setTextColor(mContext.getResources().getColor(R.color.text_color7));
            // Strike-through is added with a bitwise OR, so the other paint flags on the money
            // text are kept.
            moneyTv.getPaint().setFlags(moneyTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            shiyongTv.setText("立即使用");
            shiyongTv.setBackgroundResource(R.drawable.shape_border_true_bg);
            shiyongTv.setTextColor(mContext.getResources().getColor(R.color.text_color4));
            // recycled views may still carry the strike-through of an expired coupon
            moneyTv.getPaint().setFlags(moneyTv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.orderamount_tv,"订单满" + item.getOrderAmount() + "可使用");

        // The use button is registered as a child click target in both states, so taps on expired
        // coupons also reach the host's child click listener.
        helper.addOnClickListener(R.id.shiyong_tv);

    }
}
