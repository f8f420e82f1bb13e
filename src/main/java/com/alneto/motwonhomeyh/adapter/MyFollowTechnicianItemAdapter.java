/*
 * Fills the followed-technicians grid using the same item layout as the followed stores. Each cell
 * shows the technician's nickname and avatar. The image height is set to half the screen width
 * minus 14 pixels.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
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

public class MyFollowTechnicianItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    Context mContext;

    public MyFollowTechnicianItemAdapter(@Nullable List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.activity_my_follow_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {

        ImageView item_image = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams2 = item_image.getLayoutParams();
        // Example: a 1440 px wide screen gives (1440 - 14) / 2 = 713 px of height, with integer
        // division dropping the remainder.
        int screenWith1 = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
        layoutParams2.height = screenWith1;
        item_image.setLayoutParams(layoutParams2);
        // The nickname goes into name_tv, whereas the home list shows the merchant name there; the
        // avatar path is relative and is prefixed with the server base URL.
        helper.setText(R.id.name_tv, item.getNickname());
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getAvatar(), item_image);

    }
}
