/*
 * Renders technician cards for the home grid. Each card gets an image whose height comes from the
 * screen width, the avatar loaded from the server, the merchant name and the nickname. A distance
 * marker appears when the technician is farther away than their service distance. getScreenWidth
 * is a local helper that reads the display width in pixels.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {


    public HomeItemAdapter(@Nullable List<HomeBean.MechanicListBean> data) {
        super(R.layout.fragment_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {

        ImageView item_image = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams2 = item_image.getLayoutParams();
        // For a 720 px wide screen the height is (720 - 14) / 2 = 353 px; the modified params are
        // set back on the view so the new height takes effect.
        int screenWith1 = (getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
        layoutParams2.height = screenWith1;
        item_image.setLayoutParams(layoutParams2);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getAvatar(), item_image);
        helper.setText(R.id.name_tv, item.getMerchantName());
        helper.setText(R.id.nike_name_tv, item.getNickname());

        ImageView distance_img = helper.getView(R.id.distance_img);

        // Distance arrives as a string, and an empty or missing value hides the marker; a
        // non-empty value must parse as a number, or parseDouble throws NumberFormatException.
        if (CheckUtils.checkStringNoNull(item.getDistanceKm())) {
            // Example: distanceKm "3.5" with serviceDistance 3 shows the marker, while "2.0" hides
            // it; both branches set visibility, so recycled cards stay correct.
            if (Double.parseDouble(item.getDistanceKm()) > item.getServiceDistance()) {
                distance_img.setVisibility(View.VISIBLE);
            } else {
                distance_img.setVisibility(View.GONE);
            }
        } else {
            distance_img.setVisibility(View.GONE);
        }


    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Width in raw pixels, not dp, so the 14 subtracted in convert is also in pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
