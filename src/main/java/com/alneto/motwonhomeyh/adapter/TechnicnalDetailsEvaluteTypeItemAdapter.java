/*
 * Displays evaluation filter types as text labels, taking the name from each EvaluateTypeBean and
 * colouring it with the app colour when selected and the default text colour otherwise.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.EvaluateTypeBean;

import java.util.List;

/**
 * 技师评论筛选
 */
public class TechnicnalDetailsEvaluteTypeItemAdapter extends BaseQuickAdapter<EvaluateTypeBean, BaseViewHolder> {

    Context mContext;

    public TechnicnalDetailsEvaluteTypeItemAdapter(List<EvaluateTypeBean> list, Context context) {
        super(R.layout.fragment_technician_details_evalutetype_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTypeBean item) {

        TextView textView = helper.getView(R.id.con_tv);
        textView.setText(item.getName());
        // Both branches set the colour, so a recycled label drops an earlier highlight; the caller
        // changes isSelect and refreshes the adapter to move the highlight.
        if (item.isSelect()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.app_color));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }
}
