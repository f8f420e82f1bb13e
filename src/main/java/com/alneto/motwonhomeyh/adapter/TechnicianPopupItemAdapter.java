/*
 * Renders filter options from ShopSelectBean items as chips whose background and text colour
 * follow the select flag. The constructor takes no context; colours are resolved through mContext,
 * which this class does not declare and so inherits from BaseQuickAdapter.
 */
package com.alneto.motwonhomeyh.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ShopSelectBean;

import java.util.List;

/**
 *  技师列表筛选条件
 */
public class TechnicianPopupItemAdapter extends BaseQuickAdapter<ShopSelectBean, BaseViewHolder> {

    public TechnicianPopupItemAdapter(List<ShopSelectBean> list) {
        super(R.layout.popupwindow_technicianleft_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSelectBean item) {
       LinearLayout linearLayout = helper.getView(R.id.root_lv);
       TextView nameView = helper.getView(R.id.name_tv);

        // Background and text colour switch together: a selected chip gets the filled background
        // with white text, and an unselected one the outline background with grey text.
        if (item.isSelectFlag()) {
            linearLayout.setBackgroundResource(R.drawable.shape_gray_true_bg);
            nameView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_gray_bg);
            nameView.setTextColor(mContext.getResources().getColor(R.color.text_color7));
        }

        helper.setText(R.id.name_tv, item.getName());
    }
}
