/*
 * Shows one row of activity_recharge_list_item per string in the list. convert writes nothing into
 * the row, so every row displays the layout as inflated and the strings only set how many rows
 * appear.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;

import java.util.List;

public class RechargeListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;

    public RechargeListItemAdapter(List<String> data, Context context) {
        super(R.layout.activity_recharge_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
