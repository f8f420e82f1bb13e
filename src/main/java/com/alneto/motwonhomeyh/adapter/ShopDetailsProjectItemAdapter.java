/*
 * Binds a shop's service items to rows of activity_shop_details_project_item2: image, name, price,
 * length, order count, a shop name and a flow of part tags. The rating bar is resized and set to
 * five stars on every bind rather than taken from the item. setShopName supplies the fallback shop
 * name for items without a company name of their own, so it must run before rows are bound or be
 * followed by a refresh.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    Context mContext;
    String shopName;

    public ShopDetailsProjectItemAdapter(List<ProjectBean> data, Context context) {
        super(R.layout.activity_shop_details_project_item2, data);
        this.mContext = context;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {

        RatingBar ratingBar = helper.getView(R.id.ratingbar);

        // Match the rating bar height to the star icon
        Bitmap bitmap =
                BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_xing_true);
        int height = bitmap.getHeight();
        // The cast requires the rating bar's parent in the layout to be a RelativeLayout. Width
        // wraps the stars and height equals the decoded star bitmap's height, so the bar is
        // exactly one icon tall.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = height;


        ratingBar.setLayoutParams(params);
        // Every row shows five stars regardless of the item's data.
        ratingBar.setRating(5);


        ImageView head_img = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+ item.getPhoto(), head_img);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.number_tv, item.getPrice()+"元 / 次");
        helper.setText(R.id.time_tv, item.getLength()+"分钟");
        helper.setText(R.id.order_num_tv, item.getOrderNumber() + "人选择");
        // When the item's company name fails CheckUtils.checkStringNoNull, the name passed to
        // setShopName is shown instead, which is null until that setter runs.
        if (CheckUtils.checkStringNoNull(item.getCompanyName())) {
            helper.setText(R.id.shop_name_tv, item.getCompanyName());
        } else {
            helper.setText(R.id.shop_name_tv, shopName);
        }

        // The item's part list is handed to FlowLayout, which builds the tag views. The click
        // listener does nothing, so tapping a tag has no effect here.
        List<String> list = item.getPartList();
        FlowLayout flowLayout = helper.getView(R.id.flow);
        flowLayout.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String text) {

            }
        });
    }

    public List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("全身");
        list.add("特别舒服");
        list.add("手法适中");
        list.add("全身");
        list.add("伤身");
        list.add("伤身");
        list.add("伤身");

        return list;
    }

}
