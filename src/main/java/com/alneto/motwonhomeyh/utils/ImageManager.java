/*
 * Wraps Glide so callers load a URL into an ImageView through one shared instance, either plainly
 * or with drawable resources shown while loading and on failure.
 */
package com.alneto.motwonhomeyh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageManager {

    private static ImageManager instance;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }
}
