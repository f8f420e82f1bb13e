/*
 * Binds each balance bill record to a row showing the business name, the amount followed by the
 * yuan sign 元, and the date.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.PayBillBean;

import java.util.List;

public class MyBalancceRecordItemAdapter extends BaseQuickAdapter<PayBillBean, BaseViewHolder> {

    public MyBalancceRecordItemAdapter(@Nullable List<PayBillBean> data, Context context) {
        super(R.layout.fragment_balance_bill_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBillBean item) {
        helper.setText(R.id.bill_name_tv, item.getBizName());
        // The amount becomes text by concatenation, e.g. 50 becomes "50元".
        helper.setText(R.id.bill_money_tv, item.getAmount() + "元");
        helper.setText(R.id.time_tv, item.getDate());
    }
}
