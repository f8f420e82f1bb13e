/*
 * Shows a shop's name, opening hours, logo and company name from the ShopContentBean passed in by
 * ShopDetailsActivity, without a request of its own. newInstance stores the merchant id and the
 * bean in arguments. initViews reads the bean, fills the views and wires two taps: the logo opens
 * the full-screen viewer, and the shop name opens the verification screen that guards the licence
 * image. updateViews reads the merchant id.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.ShopContentBean;
import com.alneto.motwonhomeyh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.ArrayList;

import butterknife.BindView;

public class ShopDetailsAboutMeFragment extends BaseFragment {

    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_time_tv)
    TextView shopTimeTv;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;

    String merchantId;
    /**
     * Read back from arguments in initViews; the click handlers read it again when tapped.
     */
    ShopContentBean shopDetailsBean;

    /**
     * 获取启动Fragment的方法
     */
    public static ShopDetailsAboutMeFragment newInstance(String merchantId,ShopContentBean shopContentBean) {
        ShopDetailsAboutMeFragment fragment = new ShopDetailsAboutMeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putParcelable("shopDetailsBean",shopContentBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_aboutme;
    }

    @Override
    protected void initViews() {
        shopDetailsBean = getArguments().getParcelable("shopDetailsBean");
        // Without a bean the views keep their layout defaults, but the listeners are still
        // attached.
        if (shopDetailsBean != null){
            //刷新UI
            shopNameTv.setText(shopDetailsBean.getName());
            // Example: a start time of 09:00 and an end time of 22:00 give the text
            // 营业时间：09:00-22:00.
            shopTimeTv.setText("营业时间："+shopDetailsBean.getStartTime()+"-"+shopDetailsBean.getEndTime());
            //显示店铺头像
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+shopDetailsBean.getLogo(),image);
            companyNameTv.setText(shopDetailsBean.getCompanyName());
        }
        //查看大图
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(UrlAddress.URL + shopDetailsBean.getLogo());
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", list);
                // Index 0 opens the viewer on the only image in the list.
                intent.putExtra("image_index",0);
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
        shopNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,RenzhengCheckActivity.class);
                // The licence path goes through RenzhengCheckActivity and, after a correct code,
                // on to RenzhengSelectActivity.
                intent.putExtra("zizhiPath",shopDetailsBean.getLicence());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {
        merchantId = getArguments().getString("merchantId");
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
