/*
 * Binds each pay log entry to one row of the account money list, turning the two known type codes
 * into Chinese labels and showing the creation date and the amount as text.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.PayShowLogBean;

import java.util.List;

public class AccountMoneyItemAdapter extends BaseQuickAdapter<PayShowLogBean, BaseViewHolder> {

    Context mContext;

    public AccountMoneyItemAdapter(@Nullable List<PayShowLogBean> data, Context context) {
        super(R.layout.activity_my_account_money_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, PayShowLogBean item) {

        // The codes REGISTER and WITHDRAW map to fixed labels, and any other code is shown as it
        // stands; getType must not return null, since equals is called on it.
        if (item.getType().equals("REGISTER")) {
            helper.setText(R.id.pay_type_tv, "佣金");
        } else if (item.getType().equals("WITHDRAW")) {
            helper.setText(R.id.pay_type_tv, "提现");
        } else {
            helper.setText(R.id.pay_type_tv, item.getType());
        }

        helper.setText(R.id.date_tv, item.getCreateDate());
        // Concatenating with an empty string hands setText a String for the amount, whatever its
        // numeric type.
        helper.setText(R.id.amount_tv, item.getAmount() + "");
    }
}
