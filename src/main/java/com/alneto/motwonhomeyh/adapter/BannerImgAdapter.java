/*
 * Supplies banner pages for an LMBanners view. Each page inflates a rounded image and loads it
 * from the server base URL plus the given relative path. Taps are reported with the page position
 * through an optional BannerInterface callback.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

public class BannerImgAdapter implements LBaseAdapter<String> {
    private Context mContext;
    /**
     * Optional tap callback, set directly or through setBannerInterface; while it is null, taps
     * are ignored.
     */
    public BannerInterface bannerInterface;

    public BannerImgAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public View getView(LMBanners lMBanner, Context context, final int position, String data) {
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // context the banner passes in is ignored in favour of the stored one.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_find_banner_item, null);


        RoundedImageView id_image = (RoundedImageView) inflate.findViewById(R.id.id_image);

        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + data,id_image);

        // position is final so the listener can capture it, and the null check runs at tap time,
        // so a callback set after the page was built still receives taps.
        id_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bannerInterface != null) {
                    bannerInterface.onItem(position);
                }
            }
        });
        return inflate;
    }

    public BannerInterface getBannerInterface() {
        return bannerInterface;
    }

    public void setBannerInterface(BannerInterface bannerInterface) {
        this.bannerInterface = bannerInterface;
    }

    /**
     * Callback for banner taps, receiving the index of the tapped page.
     */
    public interface BannerInterface{
        void onItem(int position);
    }
}
