/*
 * Fills one technician card per HomeBean.MechanicListBean: avatar, nickname, job title, distance,
 * store name, order count, a reservation status badge and a FlowLayout of tags. All text and
 * styles are taken from the bean on every bind, and each conditional view property is set in both
 * branches, so recycled holders do not show stale values.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.FlowLayout;

import java.util.List;

/**
 * 技师列表
 */
public class TechnicianItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    Context mContext;

    public TechnicianItemAdapter(List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.fragment_technician_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {

        ImageView imageView = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getAvatar(), imageView, R.mipmap.default_bg, R.mipmap.default_bg);

        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.job_title, item.getJobTitle());
        // Distance is shown only when CheckUtils accepts the position name; otherwise a fixed
        // not-located label is shown, whatever getDistanceKm holds.
        if (CheckUtils.checkStringNoNull(item.getPositionName())) {
            helper.setText(R.id.distance_tv, item.getDistanceKm() + "km");
        } else {
            helper.setText(R.id.distance_tv, "未定位");
        }

        helper.setText(R.id.store_name_tv, item.getMerchantName());
        // A zero order count shows the fewer-than-five label instead of 0, e.g. 0 gives <5单 while
        // 12 gives 12单.
        if (item.getOrderNumber() == 0) {
            helper.setText(R.id.number_tv, "<5单");
        } else {
            helper.setText(R.id.number_tv, item.getOrderNumber() + "单");
        }

        List<String> list = item.getTagList();
        FlowLayout flowLayout = helper.getView(R.id.flow);
        // isResv picks both the badge background and its string resource, so the two always change
        // together.
        if (item.isResv()) {
            helper.setBackgroundRes(R.id.status_tv,R.drawable.shape_button_bg);
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.technucian_text23));
        } else {
            helper.setBackgroundRes(R.id.status_tv,R.drawable.shape_gray_big_bg);
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.technician_text27));
        }
        // Tag clicks get an empty listener and do nothing.
        flowLayout.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {

            }
        });
    }
}
