/*
 * Writes each string of the given list into city_tv in a row of
 * activity_city_select_list_xuan_item_item. SelectCityItemAdapter creates it over its reList for
 * the grid-style holder.
 */
package com.alneto.motwonhomeyh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;

import java.util.List;

public class SelectCityItemReCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectCityItemReCityAdapter(List<String> reList) {
        super(R.layout.activity_city_select_list_xuan_item_item, reList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.city_tv, item);
    }


}
