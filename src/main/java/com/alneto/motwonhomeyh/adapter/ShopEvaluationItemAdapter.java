/*
 * Binds a list of strings into rows of one layout, where each row only toggles its divider view
 * and hides it on the last row.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;

import java.util.List;

public class ShopEvaluationItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;
    List<String> data;


    public ShopEvaluationItemAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_shop_evaluation_item, data);
        this.mContext = mContext;
        this.data = data;
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
         View view = helper.getView(R.id.line);
        // With three items, only position 2 hides the divider. The else branch restores the
        // divider when a reused holder moves off the last row.
        if(helper.getAdapterPosition()==data.size()-1){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }



    }
}
