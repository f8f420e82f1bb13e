/*
 * Fills each address row with the name, the mobile number and the full address, and marks whether
 * the address is the default. Taps on the default toggle, the row body, delete and edit are
 * registered as child clicks, so the list owner's child click listener tells them apart by view
 * id.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.AddressBean;

import java.util.List;

public class AddressListItemAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    Context mContext;

    public AddressListItemAdapter(@Nullable List<AddressBean> data, Context context) {
        super(R.layout.activity_my_address_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        TextView default_tv = helper.getView(R.id.default_tv);

        // Registering these ids sends taps on them to the adapter's item child click listener
        // rather than the plain item click.
        helper.addOnClickListener(R.id.default_tv);
        helper.addOnClickListener(R.id.address_lv);
        helper.addOnClickListener(R.id.delete_tv);
        helper.addOnClickListener(R.id.edit_tv);

        // The left drawable is reset in both branches, cz_on for the default address and cz_off
        // otherwise, so recycled rows stay correct.
        if (item.isDefaultX()) {
            default_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_on, 0, 0, 0);
        } else {
            default_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_off, 0, 0, 0);
        }

        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.mobile_tv, item.getMobile());
        // Area and detail are joined with no separator, e.g. area "East District" and detail "5
        // Main Road" show as "East District5 Main Road".
        helper.setText(R.id.address_tv, item.getArea() + item.getDetail());
    }
}
