/*
 * Inflates a layout on request and exposes the RecyclerView found inside it. Callers must call
 * secView before reading recyclerView.
 */
package com.alneto.motwonhomeyh.popupwindow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alneto.motwonhomeyh.R;

public class TechnicianSecView {
    private Context context;
    /**
     * Null until secView runs, and replaced on each later call.
     */
    public RecyclerView recyclerView;


    public TechnicianSecView(Context context) {
        this.context = context;
    }


    public View secView()
    {
        // With no parent, the root's layout parameters are not applied until the caller adds the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_technician_sec,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        return view;
    }

}
