/*
 * Binds one technician comment per row from CommentContentBean: avatar, nickname, date, star
 * rating, an optional label and the text. Each bind registers the like area as a child click
 * target and hides the label when there is none.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.CommentContentBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;

import java.util.List;

/**
 * 技师评论列表：头像、昵称、时间、星级、标签、内容；点赞区域交给 OnItemChildClickListener
 */
public class TechnicianDetailsEaluteContentItemAdapter extends BaseQuickAdapter<CommentContentBean, BaseViewHolder> {

    Context mContext;

    public TechnicianDetailsEaluteContentItemAdapter(List<CommentContentBean> list, Context context) {
        super(R.layout.fragment_technician_details_content_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentContentBean item) {
        helper.addOnClickListener(R.id.zan_lv);
        ImageView headImg = helper.getView(R.id.head_img);
        // The avatar path is relative to the server base URL; the default photo resource is passed
        // for both of loadImage's extra image arguments.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getAvatar(), headImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.time_tv, item.getCreateDate());
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // The int star count goes through a string to a float, so 4 becomes "4" and then 4.0f; no
        // clamping is done here.
        ratingBar.setRating(Float.parseFloat("" + item.getStar()));
        helper.setText(R.id.content_tv, item.getContent());
        View labelTv = helper.getView(R.id.label_tv);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label; both branches
        // set visibility because rows are recycled.
        if (TextUtils.isEmpty(item.getLabel())) {
            labelTv.setVisibility(View.GONE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.label_tv, item.getLabel());
        }
    }
}
