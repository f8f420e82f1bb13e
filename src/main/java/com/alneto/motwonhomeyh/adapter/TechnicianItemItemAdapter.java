/*
 * String-list adapter whose convert is empty, so each row shows its inflated layout unchanged
 * whatever the item string holds.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;

import java.util.List;

/**
 * 技师列表item
 */
public class TechnicianItemItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;

    public TechnicianItemItemAdapter(List<String> data, Context context) {
        super(R.layout.fragment_technician_item_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
