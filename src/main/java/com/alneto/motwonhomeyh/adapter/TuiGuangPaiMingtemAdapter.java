/*
 * Binds each FanlizhongxinRankBean to a ranking row that shows rank, mobile number, order count
 * and reward amount.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.FanlizhongxinRankBean;

import java.util.List;

/**
 * 推广排名
 */
public class TuiGuangPaiMingtemAdapter extends BaseQuickAdapter<FanlizhongxinRankBean,BaseViewHolder> {

    Context mContext;
    public TuiGuangPaiMingtemAdapter(List<FanlizhongxinRankBean> list, Context context) {
        super(R.layout.activity_my_tuiguang_item,list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FanlizhongxinRankBean item) {

        // Concatenating with an empty string turns the value into text; if it is an int, passing
        // it directly would select the setText overload that treats it as a string resource id.
        helper.setText(R.id.tg_user_tv,item.getRank() + "");
        helper.setText(R.id.xiaofei_nums_tv,item.getMobile());
        helper.setText(R.id.leibiao_tv,item.getOrderNumber() + "");
        // Reward is shown with a yuan suffix, e.g. 12.5 becomes 12.5元.
        helper.setText(R.id.amount_tv,item.getReward() + "元");
    }
}
