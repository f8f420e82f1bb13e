/*
 * Shows the shop's business licence image, loaded from the base URL plus the path passed in, and
 * opens it full screen on tap. It is reached from RenzhengCheckActivity after the code check
 * succeeds. onCreatePresenter returns null, so the image load is the only request made.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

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

import butterknife.BindView;

public class RenzhengSelectActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;

    String zizhiPath;
    /**
     * 初始化布局
     *
     * @return
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_renzheng_select;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        initTitle(true,true,"营业执照");
        // The caller must set this path, and the same path feeds both the inline image and the
        // full-screen viewer.
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        //显示营业执照图片
        ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+zizhiPath,image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives a one-item list; unlike the about-me page, no start index or
                // flag extra is sent.
                ArrayList<String> list = new ArrayList<>();
                list.add(UrlAddress.URL + zizhiPath);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", list);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData() {

    }

    /**
     * 初始化Presenter
     *
     * @return
     */
    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }


}
