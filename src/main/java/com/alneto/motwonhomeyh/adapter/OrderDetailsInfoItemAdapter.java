/*
 * Fills each row of an order log list with a status label and the entry's creation date, using the
 * activity_order_details_info_item layout. convert picks the label by matching the log entry's
 * status against a fixed set of values. It then reads the matching string resource through the
 * stored context.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsInfoItemAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderLogListBean, BaseViewHolder> {

    Context mContext;

    public OrderDetailsInfoItemAdapter(List<OrderDetailsBean.OrderLogListBean> data, Context context) {
        super(R.layout.activity_order_details_info_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderLogListBean item) {

        // Branches are tested in the order written and the first match sets name_tv: 0, 1, -2, 3,
        // 4, 2, then 2.5 and 2.6. A status that matches none of them leaves name_tv as it was,
        // while time_tv is still set below.
        if (item.getStatus() == 0) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text32));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text33));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text31));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text35));
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text34));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text39));
        } else if (item.getStatus() == 2.5) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text44));
        } else if (item.getStatus() == 2.6) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text45));
        }

        helper.setText(R.id.time_tv, item.getCreateDate());
    }
}
