/*
 * Renders selectable time slots from SelectTimeBean items: the time text plus a colour scheme
 * chosen by the item's state flag. Only flag 2 slots are made clickable. Among them, the selection
 * flag switches between a highlighted and a plain bordered background.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.SelectTimeBean;

import java.util.List;

public class SelectTimeItemAdapter extends BaseQuickAdapter<SelectTimeBean, BaseViewHolder> {

    Context mContext;

    public SelectTimeItemAdapter(List<SelectTimeBean> data, Context context) {
        super(R.layout.fragment_select_time_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimeBean item) {

        helper.setText(R.id.title_tv, item.getTime());
        // Flags 1, 3 and 4 each set white text on a solid background colour, while flag 2 uses
        // drawable borders instead. Any other flag leaves the colours and background from the
        // row's previous bind.
        if (item.getStateFlag() == 1) {
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.root_lv, mContext.getResources().getColor(R.color.view_color1));
        } else if (item.getStateFlag() == 2) {

            if (item.isSelectFlag()) {
                helper.setBackgroundRes(R.id.root_lv, R.drawable.shape_border_true_bg);
                helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.text_color4));

            } else {
                helper.setBackgroundRes(R.id.root_lv, R.drawable.shape_border_bg);
                helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.text_color7));
            }

        } else if (item.getStateFlag() == 3) {
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.root_lv, mContext.getResources().getColor(R.color.view_color2));
        } else if (item.getStateFlag() == 4) {
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.white));

            helper.setBackgroundColor(R.id.root_lv, mContext.getResources().getColor(R.color.view_color3));

        }

        LinearLayout linearLayout=helper.getView(R.id.root_lv);
        // Clickability is set on every bind, true for flag 2 and false for anything else. A
        // recycled row therefore never stays clickable from an earlier flag 2 item.
        if (item.getStateFlag()==2){
            linearLayout.setClickable(true);
        }else{
            linearLayout.setClickable(false);
        }
    }
}
