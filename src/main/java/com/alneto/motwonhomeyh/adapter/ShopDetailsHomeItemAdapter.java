/*
 * Shows one row of activity_shop_details_home_top per string in the list. convert binds nothing,
 * so each row is the layout as inflated and the strings only decide how many rows appear.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;

import java.util.List;

public class ShopDetailsHomeItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;

    public ShopDetailsHomeItemAdapter(List<String> data, Context context) {
        super(R.layout.activity_shop_details_home_top, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
