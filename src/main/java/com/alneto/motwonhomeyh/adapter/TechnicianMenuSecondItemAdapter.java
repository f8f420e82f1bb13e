/*
 * Shows SortBean names as menu entries and colours each entry by the bean's select flag, so the
 * chosen sort stands out.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.SortBean;

import java.util.List;

public class TechnicianMenuSecondItemAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    Context mContext;

    public TechnicianMenuSecondItemAdapter(List<SortBean> data, Context context) {
        super(R.layout.activity_technician_menu_top, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.name_tv, item.getName());

        // Colour is set in both branches; to move the highlight, the caller changes the select
        // flags on the beans and refreshes the adapter.
        if (item.isSelectFlag()) {
            helper.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color4));
        } else {
            helper.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color2));
        }
    }
}
