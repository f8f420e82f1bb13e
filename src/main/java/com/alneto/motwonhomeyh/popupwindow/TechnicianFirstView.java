/*
 * Inflates the first page of the filter drop-down and exposes its list, reset and confirm views as
 * public fields for the caller to wire up.
 */
package com.alneto.motwonhomeyh.popupwindow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;

/**
 * 筛选下拉菜单的第一页（门店多选 + 重置/确定）。firstView() 之后才能读取这些字段。
 */
public class TechnicianFirstView {
    private Context context;
    /**
     * These fields stay null until firstView has run.
     */
    public RecyclerView recyclerView;
    public TextView chongzhiTv;
    public TextView sureTv;

    public TechnicianFirstView(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new view and overwrites the fields with that view's children.
     */
    public View firstView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_technician_first, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        chongzhiTv = (TextView) view.findViewById(R.id.chongzhi_tv);
        sureTv = (TextView) view.findViewById(R.id.sure_tv);
        return view;
    }
}
