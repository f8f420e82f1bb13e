/*
 * Binds orders into list rows that summarise each order through the first entry of its detail
 * list: shop name, goods name, quantity and cover, plus the order's pay amount. The order status
 * picks the status label, whether the single action view is shown, and which label it carries.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ShopOrderBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class ShopOrderClassifyItemAdapter extends BaseQuickAdapter<ShopOrderBean, BaseViewHolder> {
    Context mContext;


    public ShopOrderClassifyItemAdapter(List<ShopOrderBean> data, Context mContext) {
        super(R.layout.activity_shop_order_classify_item, data);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, ShopOrderBean item) {
        // Null orders and orders with an empty detail list skip binding entirely, so a reused
        // holder's views stay as they were.
        if(item!=null&&item.getMallOrderDetailList().size()>0) {
            helper.setText(R.id.shop_name_tv, item.getMallOrderDetailList().get(0).getGoods().getShop().getName());
            TextView textView = helper.getView(R.id.del_tv);
            // Pay and delete share this one registered child view, so a click handler can tell
            // them apart only from the order status at that position.
            helper.addOnClickListener(R.id.del_tv);
            // Status 0 shows the pay button and 4 shows delete; 1 and -2 hide del_tv. Any other
            // status clears status_tv and hides del_tv.
            if (item.getStatus() == 0) {
                helper.setText(R.id.status_tv, "未支付");
                textView.setVisibility(View.VISIBLE);
                textView.setText("去支付");
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.status_tv, "已支付");
                textView.setVisibility(View.GONE);

            } else if (item.getStatus() == -2) {
                helper.setText(R.id.status_tv, "已取消");
                textView.setVisibility(View.GONE);
            } else if (item.getStatus() == 4) {
                helper.setText(R.id.status_tv, "已完成");
                textView.setVisibility(View.VISIBLE);
                textView.setText("删除");

            } else {
                helper.setText(R.id.status_tv, "");
                textView.setVisibility(View.GONE);
            }
            helper.setText(R.id.name_tv, item.getMallOrderDetailList().get(0).getGoods().getName());
            // The price is the whole order's pay amount, while the quantity comes from the first
            // detail only. A multi-item order therefore shows one item's count beside the order
            // total.
            helper.setText(R.id.price_tv, "¥" + item.getPayAmount());
            helper.setText(R.id.num_tv, "x" + item.getMallOrderDetailList().get(0).getNumber());
            ImageView iv_photo = helper.getView(R.id.iv_photo);
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getMallOrderDetailList().get(0).getGoods().getCover(), iv_photo);


        }


    }
}
