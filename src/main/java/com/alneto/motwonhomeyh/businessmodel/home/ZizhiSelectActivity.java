/*
 * Shows two images whose relative paths and statuses arrive as intent extras. Each path is joined
 * to UrlAddress.URL and loaded only when its status equals 2. A tap on a loaded image opens
 * ImagePagerActivity with that single URL. The views are filled in by the companion binding class
 * before initViews runs.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.ArrayList;

/**
 * 资质查看
 */
public class ZizhiSelectActivity extends BaseActivity {

    /**
     * Bound by ZizhiSelectActivity_ViewBinding, so these stay null until binding is done and again
     * after unbind.
     */
    ImageView jiangKangImg;
    ImageView jishiImg;

    String  JiangkangPath;
    String  jishiPath;
    private int jiankangStatus;
    private int jishiStatus;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_zizhi_select;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"资质认证");

        JiangkangPath =getIntent().getStringExtra("jiangkangPath");
        jishiPath =getIntent().getStringExtra("jishiPath");
        // A missing status extra defaults to 0, which fails the check below, so nothing is loaded
        // and no click listener is set.
        jiankangStatus =getIntent().getIntExtra("jiankangStatus",0);
        jishiStatus =getIntent().getIntExtra("jishiStatus",0);

        // Only status 2 loads the image and makes it tappable. Any other value leaves the
        // ImageView as the layout defines it, with no listener.
        if(jiankangStatus==2){
            ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+JiangkangPath,jiangKangImg);
            jiangKangImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new one-element list is built on each tap and passed under "image_urls",
                    // so the pager always shows exactly this one image.
                    ArrayList<String> list=new ArrayList<>();
                    list.add(UrlAddress.URL+JiangkangPath);
                    Intent intent=new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", list);
                    startActivity(intent);
                }
            });
        }

        // Same rule as above, applied independently, so either image can show without the other.
        if(jishiStatus==2){
            ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+jishiPath,jishiImg);
            jishiImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list=new ArrayList<>();
                    list.add(UrlAddress.URL+jishiPath);
                    Intent intent=new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", list);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter, because this screen only renders what the intent carries.
        return null;
    }

    @Override
    protected void loadData() {

    }
}
