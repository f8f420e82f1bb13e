/*
 * Shows one image full-screen with tap handling from PhotoViewAttacher. newInstance stores the
 * image address in the fragment arguments, and onCreate reads it back into mImageUrl. onCreateView
 * builds the views and wires a tap that closes the host activity. onActivityCreated then hands the
 * address to Glide. That last step relies on the two earlier callbacks, because it reads both
 * mImageUrl and the views they set.
 */
package com.alneto.motwonhomeyh.img_browse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.photoview.PhotoViewAttacher;

/**
 * 查看大图
 */
public class ImageDetailFragment extends Fragment {
    private String mImageUrl;
    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        // The address goes into the arguments Bundle rather than a field, so it survives when the
        // system recreates the fragment; onCreate reads it back under the same "url" key.
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (ImageView) v.findViewById(R.id.image);
        //实例化PhotoViewAttacher
        mAttacher = new PhotoViewAttacher(mImageView);
        //设置一个张图片被点击的回调
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            //点击图片的回调方法
            @Override
            public void onPhotoTap(View view, float x, float y) {
               // Any tap on the photo finishes the whole host activity, not just this fragment.
               getActivity().finish();
            }
        });
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 本地路径需加 file:/// 前缀
        if(mImageUrl.indexOf("http")==-1){
            setimage("file:///");
        }else{
            setimage("");
        }


    }

    private void setimage(String s) {
        // The spinner is hidden at once, before Glide starts the request.
        progressBar.setVisibility(View.GONE);

        Glide.with(getActivity()).load(s+mImageUrl).into(mImageView);
    }
}
