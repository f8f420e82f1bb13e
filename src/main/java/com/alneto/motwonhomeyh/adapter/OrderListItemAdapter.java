/*
 * Binds order summaries to rows of fragment_order_list_item: a photo, merchant and mechanic names,
 * item name, length, unit price and total amount. Each order's status then sets the status label
 * and decides which of the two action views, del_tv and order_one_tv, are shown and what they say.
 * Clicks on those two views are registered with the base adapter, so the hosting screen receives
 * them through its item-child click listener. The screen must read the same status to know which
 * action a tap meant.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.OrderListBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class OrderListItemAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    Context mContext;

    public OrderListItemAdapter(List<OrderListBean> data, Context context) {
        super(R.layout.fragment_order_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        // Both action views are registered on every bind whatever the status, so the hosting click
        // handler must tell the cases apart itself.
        helper.addOnClickListener(R.id.del_tv);
        helper.addOnClickListener(R.id.order_one_tv);

        RoundedImageView imageView = helper.getView(R.id.photo_img);
        // The photo path is appended directly to UrlAddress.URL, so it must be relative to that
        // base.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getMassageItemPhoto(), imageView);
        helper.setText(R.id.techician_name_tv, item.getMerchantName());
        helper.setText(R.id.techician_name2_tv, "技师：" + item.getMechanicName());
        helper.setText(R.id.message_name_tv, item.getMassageItemName());
        helper.setText(R.id.length_tv, "时长:" + item.getMassageItemLength() + "分钟");
        helper.setText(R.id.sing_money_tv, "¥" + item.getMassageItemPrice());
        helper.setText(R.id.money_tv, "¥" + item.getAmount());

        // Every status branch below sets the visibility of both views because rows are recycled,
        // and a view hidden for one order would otherwise stay hidden for the next. A status
        // matching no branch changes neither view nor the status label.
        TextView textView = helper.getView(R.id.del_tv);
        TextView textView2 = helper.getView(R.id.order_one_tv);
        if (item.getStatus() == 0) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text02));

            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text27));

            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text28));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text03));

            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text28));
            textView2.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text04));

            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text06));
            if (item.isComment()) {
                helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text05));
            }else{
                helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text48));
            }
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text38));

            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.VISIBLE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text40));
            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text06));
            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text05));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text37));
            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);

            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text28));
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        } else if (item.getStatus() == 2.5) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text42));
            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        }else if (item.getStatus() == 2.6) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text43));
            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        }

    }

}
