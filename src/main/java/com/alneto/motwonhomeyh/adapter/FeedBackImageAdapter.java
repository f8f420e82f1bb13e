/*
 * Shows the images picked for feedback as thumbnails. The special item "add" renders as an add
 * button with no delete icon. Any other item is loaded as an image path and shows a delete icon,
 * whose taps go to the child click listener.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;
    /**
     * Holds the same list object that is passed to the base adapter, so changes made through
     * either reference are shared.
     */
    List<String> data;

    public FeedBackImageAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.activity_feed_back_item, data);
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView image = helper.getView(R.id.image);
        ImageView delete_img = helper.getView(R.id.delete_img);
        // The literal "add" marks the slot for adding a picture; items must not be null, since
        // equals is called on them.
        if (item.equals("add")) {
            image.setImageResource(R.mipmap.icon_add);
            delete_img.setVisibility(View.GONE);
        } else {
            // Other items are loaded as given, with no server base URL added in front.
            ImageManager.getInstance().loadImage(mContext, item, image);
            delete_img.setVisibility(View.VISIBLE);
        }

        // Registered for every row, but a delete icon that is GONE takes no taps, so only rows
        // showing it report deletes.
        helper.addOnClickListener(R.id.delete_img);

    }
}
