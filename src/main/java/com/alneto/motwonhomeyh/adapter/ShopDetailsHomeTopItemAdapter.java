/*
 * Shows mechanic avatars in rows of activity_shop_details_home_top, loading each one into the
 * row's rounded image view through ImageManager.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class ShopDetailsHomeTopItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    Context mContext;

    public ShopDetailsHomeTopItemAdapter(List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.activity_shop_details_home_top, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {

        RoundedImageView head_img = helper.getView(R.id.image);

       // The avatar path is appended to UrlAddress.URL unchanged, so it must be relative to that
       // base. No other field of the item is bound.
       ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+ item.getAvatar(), head_img);

    }
}
