/*
 * Binds each share-user entry to a row of the activity_my_tuiguang_item layout. The mobile field
 * goes to one text view, and the order count, share count and reward go to three others, each with
 * a unit suffix appended. The stored context is not read by convert.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.FanlizhongxinMyTuiguangBean;

import java.util.List;

public class MyTuiGuangItemAdapter extends BaseQuickAdapter<FanlizhongxinMyTuiguangBean.ShareUserListBean, BaseViewHolder> {

    Context mContext;

    public MyTuiGuangItemAdapter(List<FanlizhongxinMyTuiguangBean.ShareUserListBean> data, Context context) {
        super(R.layout.activity_my_tuiguang_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FanlizhongxinMyTuiguangBean.ShareUserListBean item) {

        helper.setText(R.id.tg_user_tv,item.getMobile());
        helper.setText(R.id.xiaofei_nums_tv,item.getOrderNumber()+"次");
        helper.setText(R.id.leibiao_tv,item.getShareNumber()+"次");
        helper.setText(R.id.amount_tv,item.getReward()+"元");

    }
}
