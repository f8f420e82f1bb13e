/*
 * Binds mechanic entries into cells showing an avatar image, sized from the screen width, and the
 * nickname.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class ShopTechnicianItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {
    Context mContext;


    public ShopTechnicianItemAdapter(List<HomeBean.MechanicListBean> data, Context mContext) {
        super(R.layout.fragment_shop_technician_item, data);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        ImageView view = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Height is half the screen width after subtracting 14. A width of 1080 gives (1080 - 14)
        // / 2 = 533, and integer division drops any odd remainder.
        lp.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
        view.setLayoutParams(lp);
        // The avatar is loaded from the server base URL joined with the entry's avatar path.
        ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+item.getAvatar(),view);
        helper.setText(R.id.name_tv,item.getNickname());






    }
}
