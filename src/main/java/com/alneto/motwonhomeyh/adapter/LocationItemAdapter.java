/*
 * Lists candidate locations with their name and address, and shows a checked or unchecked image
 * according to each location's select flag.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.LocationBean;

import java.util.List;

public class LocationItemAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    Context mContext;

    public LocationItemAdapter(@Nullable List<LocationBean> data, Context context) {
        super(R.layout.activity_location_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {

        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.address_tv, item.getAddress());

        ImageView select_img=helper.getView(R.id.select_img);
        // Both states set the image explicitly, so a recycled row never keeps another location's
        // check mark; a flag change only shows once the adapter is refreshed.
        if (item.isSelectFlag()) {
            select_img.setImageResource(R.mipmap.cz_on);
        } else {
            select_img.setImageResource(R.mipmap.cz_off);
        }

    }
}
