/*
 * Renders project rows on a technician's detail screen: each ProjectBean supplies a checked or
 * unchecked icon, a photo loaded from the server base address plus its path, the name, price,
 * duration and a FlowLayout of part tags. Selection lives only in the bean's check flag, so
 * whoever toggles it has to refresh the adapter to repaint the icon.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  技师详项目列表
 */
public class TechnicianDetailsProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    Context mContext;

    public TechnicianDetailsProjectItemAdapter(List<ProjectBean> list, Context context) {
        super(R.layout.activity_technician_details_project_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        ImageView check_img =  helper.getView(R.id.check_img);
        // Both branches set the icon, so a recycled holder never keeps the previous row's check
        // state.
        if (item.isCheckFlag()) {
            check_img.setImageResource(R.mipmap.icon_check);
        } else {
            check_img.setImageResource(R.mipmap.icon_no_check);
        }

        ImageView imageView = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL +item.getPhoto(), imageView);
        helper.setText(R.id.name_tv, item.getName());
        // Price and length are concatenated as raw values with fixed unit suffixes, so their
        // formatting depends entirely on what the bean getters return.
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        List<String> partList = item.getPartList();
        FlowLayout flowLayout = helper.getView(R.id.flow);
        // The tag click listener is empty, so taps on part tags have no effect.
        flowLayout.setViews(partList, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {

            }
        });
    }

    /**
     * Builds a fixed list of seven tag strings with repeats kept; convert does not call it.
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
