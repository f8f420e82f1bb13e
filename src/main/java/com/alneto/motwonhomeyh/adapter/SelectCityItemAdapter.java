/*
 * Displays a city list on top of AZBaseAdapter, whose entries hold the city names as values, and
 * passes a tapped city's name to a registered IntefaceClick callback. It also keeps a second
 * string list, reList, which the grid-style holder shows in three columns through
 * SelectCityItemReCityAdapter. getItemViewType decides which holder onCreateViewHolder builds, and
 * onBindViewHolder fills whichever holder it receives.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.azlist.AZBaseAdapter;
import com.alneto.motwonhomeyh.view.azlist.AZItemEntity;

import java.util.List;

public class SelectCityItemAdapter extends AZBaseAdapter<String, RecyclerView.ViewHolder> {
    Context mContext;
    List<String> reList;

    public enum ITEM_TYPE {
        ITEM_TYPE_XUAN,
        ITEM_TYPE_TEXT
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the ordinal of ITEM_TYPE_TEXT for every position. onCreateViewHolder compares
        // that ordinal to pick the plain text row layout.
        return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
    }

    public SelectCityItemAdapter(List<String> reList, List<AZItemEntity<String>> list,Context mContext) {
        super(list);
        this.reList=reList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_XUAN.ordinal()) {
            return new ItemXuanHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_city_select_list_xuan_item, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_city_select_list_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is replaced on each bind, so it never points at the row's previous city.
        // When tapped, it reads the value from getDataList() at the bound position.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).mTextName.setText(mDataList.get(position).getValue());
            ((ItemHolder) holder).mTextName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (intefaceClick != null) {
                        // With no callback registered, the tap is ignored. Otherwise the city's
                        // value string is passed on as the argument.
                        intefaceClick.onclick(getDataList().get(position).getValue());
                    }
                }
            });
        } else if (holder instanceof ItemXuanHolder) {
            ((ItemXuanHolder) holder).reRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Each time this holder is bound, a new adapter over reList and a new three-column
            // grid manager are created.
            SelectCityItemReCityAdapter adapter = new SelectCityItemReCityAdapter(reList);
            ((ItemXuanHolder) holder).reRlv.setAdapter(adapter);
        }

    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;

        ItemHolder(View v) {
            super(v);
            mTextName = (TextView) v.findViewById(R.id.text_item_name);
        }
    }

    static class ItemXuanHolder extends RecyclerView.ViewHolder {
        RecyclerView reRlv;

        ItemXuanHolder(View v) {
            super(v);
            reRlv = (RecyclerView) v.findViewById(R.id.recyclerview);
        }
    }


    /**
     * Public as well as exposed through the getter and setter. It may be null, which
     * onBindViewHolder checks before each call.
     */
    public IntefaceClick intefaceClick;

    public interface IntefaceClick {

        void onclick(String id);
    }



    public IntefaceClick getIntefaceClick() {
        return intefaceClick;
    }

    public void setIntefaceClick(IntefaceClick intefaceClick) {
        this.intefaceClick = intefaceClick;
    }

}
