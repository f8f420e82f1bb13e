/*
 * Renders each dictionary entry as a tag showing its value, with the border drawable and text
 * colour chosen by the entry's select flag.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;

import java.util.List;

public class AddEvaluateItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {

    /**
     * Context used in convert to resolve colour resources.
     */
    Context mContext;

    public AddEvaluateItemAdapter(@Nullable List<DictListByTypeBean> data, Context context) {
        super(R.layout.activity_add_evaluated_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
        TextView con_tv = helper.getView(R.id.con_tv);
        con_tv.setText(item.getValue());

        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous row's selected look.
        if (item.isSelectFlag()) {
            con_tv.setBackgroundResource(R.drawable.shape_border_evaluate_true);
            con_tv.setTextColor(mContext.getResources().getColor(R.color.app_color));
        } else {
            con_tv.setBackgroundResource(R.drawable.shape_border_circle_big_bg);
            con_tv.setTextColor(mContext.getResources().getColor(R.color.text_color2));
        }

    }
}
