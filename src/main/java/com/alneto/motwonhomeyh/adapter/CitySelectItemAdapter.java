/*
 * Lists city names in a vertical list, one city per row, setting each string directly as the text
 * of the row's city label with no formatting.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;

import java.util.List;

public class CitySelectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;

    public CitySelectItemAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.activity_city_select_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.city_name_tv, item);
    }
}
