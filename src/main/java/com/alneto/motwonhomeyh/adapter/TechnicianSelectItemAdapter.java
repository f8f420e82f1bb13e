/*
 * Lists technicians for picking, binding each MechanicListBean to a row with a check icon, avatar,
 * name, title, distance, store, order count, tags and an availability badge. The check icon is
 * registered as a child click target, so taps on it reach the adapter's item child click listener,
 * where the host can update check flags and refresh the list.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.FlowLayout;

import java.util.List;

/**
 * 技师列表
 */
public class TechnicianSelectItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    Context mContext;

    public TechnicianSelectItemAdapter(List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.activity_technician_select_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {

        ImageView check_img =  helper.getView(R.id.check_img);
        if (item.isCheckFlag()) {
            check_img.setImageResource(R.mipmap.icon_check);
        } else {
            check_img.setImageResource(R.mipmap.icon_no_check);
        }
        // Registered on every bind so the current holder's check icon reports taps by position.
        helper.addOnClickListener(R.id.check_img);
        ImageView imageView = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getAvatar(), imageView);
        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.job_title, item.getJobTitle());
        // Distance is printed directly with a km suffix, without any check on the position.
        helper.setText(R.id.distance_tv, item.getDistanceKm() + "km");
        helper.setText(R.id.store_name_tv, item.getMerchantName());
        // Zero orders show the fewer-than-five label, e.g. 0 gives <5单 and 3 gives 3单.
        if (item.getOrderNumber() == 0) {
            helper.setText(R.id.number_tv, "<5单");
        } else {
            helper.setText(R.id.number_tv, item.getOrderNumber() + "单");
        }

        List<String> list = item.getTagList();
        FlowLayout flowLayout = helper.getView(R.id.flow);
        flowLayout.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {

            }
        });

        // The reservable flag drives both the badge background and its text so they stay
        // consistent on recycled rows.
        if (item.isResv()) {
            helper.setBackgroundRes(R.id.service_tv,R.drawable.shape_button_bg);
            helper.setText(R.id.service_tv, mContext.getResources().getString(R.string.technucian_text23));
        } else {
            helper.setBackgroundRes(R.id.service_tv,R.drawable.shape_gray_bg);
            helper.setText(R.id.service_tv, mContext.getResources().getString(R.string.technician_text27));
        }
    }
}
