/*
 * Shows each comment tag as its name plus its count in parentheses, and styles it from the tag's
 * select flag, so toggling a bean and notifying the adapter restyles that tag.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.AddEvaluateBean;

import java.util.List;

/**
 * 技师评论标签：名称(次数)，选中的标签高亮
 */
public class TechnicianDetailsEvaluteBiaoqianItemAdapter extends BaseQuickAdapter<AddEvaluateBean, BaseViewHolder> {

    /**
     * Used only to resolve colors.
     */
    Context mContext;

    public TechnicianDetailsEvaluteBiaoqianItemAdapter(List<AddEvaluateBean> list, Context context) {
        super(R.layout.fragment_technician_details_biaoqian_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddEvaluateBean item) {
        TextView textView = helper.getView(R.id.con_tv);
        // Name "Punctual" with nums "12" shows "Punctual(12)"; a null count shows "(null)" because
        // string concatenation writes null as text.
        textView.setText(item.getName() + "(" + item.getNums() + ")");
        // Both branches are set because rows are recycled.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.shape_border_evaluate_true);
            textView.setTextColor(mContext.getResources().getColor(R.color.app_color));
        } else {
            textView.setBackgroundResource(R.drawable.shape_border_circle_big_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color2));
        }
    }
}
