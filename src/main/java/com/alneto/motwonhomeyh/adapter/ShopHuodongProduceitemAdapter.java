/*
 * Binds promoted products into image tiles that show the cover, the sale price and the original
 * price. Each bind sizes the image from the screen width, strikes through the original price and
 * loads the cover from the server base URL.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class ShopHuodongProduceitemAdapter extends BaseQuickAdapter<ShopHomeBean.PromotedListBean, BaseViewHolder> {
    Context mContext;


    public ShopHuodongProduceitemAdapter(List<ShopHomeBean.PromotedListBean> data, Context mContext) {
        super(R.layout.activity_shop_huodong_produce_item, data);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.PromotedListBean item) {
        ImageView view = helper.getView(R.id.image);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Height is a quarter of the screen width after subtracting 30. With a width of 1080 this
        // is 1050 / 4, which integer division truncates to 262.
        lp.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 30) / 4;
        view.setLayoutParams(lp);
        TextView textView = helper.getView(R.id.old_price_tv);
        // OR-ing keeps the existing paint flags and adds strike-through, so repeating it on every
        // bind does no harm.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
        ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+item.getCover(),view);
        helper.setText(R.id.price_tv,"¥"+item.getSalePrice());
        helper.setText(R.id.old_price_tv,"¥"+item.getPrice());


    }
}
