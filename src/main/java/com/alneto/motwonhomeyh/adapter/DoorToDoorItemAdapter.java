/*
 * Binds each project to a card showing its photo, name, price per session, duration, order count
 * and shop name. The card also has a star rating bar and the project's part tags laid out in a
 * FlowLayout. On every bind the rating bar's height is matched to the star icon's pixel height.
 * The star rating is always 5, not taken from the item.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DoorToDoorItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    Context mContext;

    public DoorToDoorItemAdapter(@Nullable List<ProjectBean> data, Context context) {
        super(R.layout.activity_shop_details_project_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {

        RatingBar ratingbar = helper.getView(R.id.ratingbar);
        // The star bitmap is decoded from resources on every bind only to read its height, which
        // becomes the rating bar's height so the bar fits the star image; its width wraps content.
        Bitmap bitmap_true_xing = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_xing_true);
        int iconSize = bitmap_true_xing.getHeight();
        // The cast requires the rating bar's parent in the layout to be a RelativeLayout; any
        // other parent type throws ClassCastException.
        RelativeLayout.LayoutParams ivParam = (RelativeLayout.LayoutParams) ratingbar.getLayoutParams();
        ivParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        ivParam.height = iconSize;
        ratingbar.setLayoutParams(ivParam);
        ratingbar.setRating(5);


        ImageView image = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getPhoto(), image);


        helper.setText(R.id.name_tv, item.getName());
        // Labels append Chinese units: price as yuan per session, length as minutes, order number
        // as people who chose it, e.g. price 98 gives "98元 / 次".
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        helper.setText(R.id.order_num_tv, item.getOrderNumber() + "人选择");

        helper.setText(R.id.shop_name_tv, item.getCompanyName());

        List<String> partList = item.getPartList();
        FlowLayout flow = helper.getView(R.id.flow);
        // The tag click listener is empty, so tapping a tag has no effect.
        flow.setViews(partList, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {

            }
        });

    }


    /**
     * Builds a new list of seven fixed tag strings on every call, repeats included.
     */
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
