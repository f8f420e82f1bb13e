/*
 * Renders service categories as cells with an icon and a title. The icon comes from the server
 * path in remarks, with a default icon as fallback. The selected category shows a marker image and
 * a different title colour. mContext here is the one held by the base adapter, since no context is
 * passed in.
 */
package com.alneto.motwonhomeyh.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.DoorServiceBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class DoorServiceTopItemAdapter extends BaseQuickAdapter<DoorServiceBean, BaseViewHolder> {

    public DoorServiceTopItemAdapter(@Nullable List<DoorServiceBean> data) {
        super(R.layout.activity_door_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorServiceBean item) {

        ImageView icon_img = helper.getView(R.id.icon_img);

        // The icon loads only when remarks holds a non-empty path. Otherwise the recycled view
        // shows the default icon.
        if (CheckUtils.checkStringNoNull(item.getRemarks())) {
            // The default icon is given for both extra image arguments of the loader, so the
            // fallback picture matches the branch where no path is set.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getRemarks(), icon_img, R.mipmap.icon_all_project, R.mipmap.icon_all_project);
        } else {
            icon_img.setImageResource(R.mipmap.icon_all_project);
        }

        ImageView title_img = helper.getView(R.id.title_img);
        // INVISIBLE rather than GONE keeps the marker's space, so titles do not shift when the
        // selection changes; both branches reset visibility and colour for recycled views.
        if (item.isSelectFlag()) {
            title_img.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.text_color4));

        } else {
            title_img.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.text_color));
        }
        helper.setText(R.id.title_tv, item.getTitle());
    }
}
