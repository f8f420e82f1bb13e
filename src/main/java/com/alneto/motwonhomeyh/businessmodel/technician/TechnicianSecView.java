package com.alneto.motwonhomeyh.businessmodel.technician;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alneto.motwonhomeyh.R;

public class TechnicianSecView {
    private Context context;


    public TechnicianSecView(Context context) {
        this.context = context;
    }


    public View secView()
    {
        // With a null parent, the layout's root params are ignored and the view is not attached.
        return LayoutInflater.from(context).inflate(R.layout.layout_technician_sec,null);
    }

}
