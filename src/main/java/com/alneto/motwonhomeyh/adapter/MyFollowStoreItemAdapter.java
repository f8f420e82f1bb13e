/*
 * Fills the followed-stores grid: each cell shows the store name and its logo, loaded from the
 * server base URL. The image height is set from the screen width before the logo is loaded.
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
import com.alneto.motwonhomeyh.bean.FollowStoreBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class MyFollowStoreItemAdapter extends BaseQuickAdapter<FollowStoreBean, BaseViewHolder> {


    Context mContext;

    public MyFollowStoreItemAdapter(@Nullable List<FollowStoreBean> data, Context context) {
        super(R.layout.activity_my_follow_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowStoreBean item) {


        // A null item leaves the recycled cell unchanged, so it shows whatever the previous
        // binding put there.
        if (item != null) {
            ImageView item_image = helper.getView(R.id.item_image);
            ViewGroup.LayoutParams layoutParams2 = item_image.getLayoutParams();
            // Half the screen width minus 14 px, e.g. 1080 px gives (1080 - 14) / 2 = 533 px.
            int screenWith1 = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
            layoutParams2.height = screenWith1;
            item_image.setLayoutParams(layoutParams2);

            helper.setText(R.id.name_tv, item.getName());
            // The logo path is relative and is prefixed with UrlAddress.URL.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getLogo(), item_image);
        }

    }
}
