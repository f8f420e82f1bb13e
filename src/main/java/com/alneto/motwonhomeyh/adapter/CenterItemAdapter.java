/*
 * Shows a grid of cells where each image gets a fixed height worked out from the screen width. The
 * String items are never displayed; only their number decides how many cells appear.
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
import com.alneto.motwonhomeyh.utils.CommonUtils;

import java.util.List;

public class CenterItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    Context mContext;

    public CenterItemAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.fragment_center_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView item_image = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams2 = item_image.getLayoutParams();
        // Height is half of the screen width minus 14 pixels, e.g. a 1080 px screen gives (1080 -
        // 14) / 2 = 533, with integer division dropping the remainder.
        int screenWith1 = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
        layoutParams2.height = screenWith1;
        item_image.setLayoutParams(layoutParams2);

    }
}
