/*
 * Binds promoted products into tiles with a cover, name, sale price and struck-through original
 * price. Unlike the quarter-width promoted tiles, this layout sizes the image to half of the
 * adjusted screen width.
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

public class ShopTuiJianProduceitemAdapter extends BaseQuickAdapter<ShopHomeBean.PromotedListBean, BaseViewHolder> {
    Context mContext;


    public ShopTuiJianProduceitemAdapter(List<ShopHomeBean.PromotedListBean> data, Context mContext) {
        super(R.layout.activity_shop_tuijian_produce_item, data);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.PromotedListBean item) {
        ImageView view = helper.getView(R.id.image);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // With a screen width of 1080 the height is (1080 - 30) / 2 = 525, twice the 262 used for
        // the quarter-width tiles.
        lp.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 30) / 2;
        view.setLayoutParams(lp);
        TextView textView = helper.getView(R.id.old_price_tv);
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.name_tv,item.getName());
        ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+item.getCover(),view);
        helper.setText(R.id.price_tv,"¥"+item.getSalePrice());
        // Both prices get the ¥ prefix, and the struck-through one is the price from getPrice.
        helper.setText(R.id.old_price_tv,"¥"+item.getPrice());


    }
}
