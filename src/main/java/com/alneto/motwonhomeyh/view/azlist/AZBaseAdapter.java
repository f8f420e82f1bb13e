/*
 * Base RecyclerView adapter over items that each carry sort letters. Subclasses bind the views.
 * AZTitleDecoration and index lookups read the letters by position through this class.
 */
package com.alneto.motwonhomeyh.view.azlist;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按字母分组的列表适配器基类
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        // A null list becomes an empty one. Otherwise the caller's list itself is kept, so later
        // changes to it show here.
        mDataList = dataList == null ? new ArrayList<AZItemEntity<T>>() : dataList;
    }

    public List<AZItemEntity<T>> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Positions out of range, including -1, return null instead of throwing.
     */
    public String getSortLetters(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /**
     * @return 该字母第一项的位置，没有时为 -1
     */
    public int getSortLettersFirstPosition(String letters) {
        // This is a linear scan, so the result is the first match in list order. Items with null
        // letters never match, and passing null finds nothing.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getSortLetters() != null && mDataList.get(i).getSortLetters().equals(letters)) {
                return i;
            }
        }
        return -1;
    }
}
