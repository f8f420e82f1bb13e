/*
 * Binds each image path string into a grid cell: the path is appended to the server base address
 * from UrlAddress and loaded through ImageManager, with the same placeholder for loading and for
 * error.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

/**
 * 技师详情图片
 */
public class TechnicianDetailsImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;

    public TechnicianDetailsImageItemAdapter(List<String> list, Context context) {
        super(R.layout.activity_technician_details_image_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Cell height is a third of the screen width, e.g. a 1080 px wide screen gives 360 px tall
        // cells; it is set on every bind, so each recycled holder gets the same height.
        layoutParams.height = CommonUtils.getScreenWidth(BaseApplication.getInstance()) / 3;
        imageView.setLayoutParams(layoutParams);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item, imageView, R.mipmap.default_bg, R.mipmap.default_bg);
    }
}
