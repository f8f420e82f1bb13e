/*
 * Shows one day's time slots in a four-column grid and reports the tapped slot to the hosting
 * SelectTimeActivity. newInstance packs the date and slot list into arguments. initViews unpacks
 * them and shows the empty view when the list has no items; updateViews then attaches the adapter
 * and the click handling. Selection state lives in each bean's select flag, which the adapter sees
 * through the same list. setSelectFalse lets outside code clear the marks once the adapter exists.
 */
package com.alneto.motwonhomeyh.businessmodel.home.select_time;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.SelectTimeItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.SelectTimeBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 选择时间
 */
public class SelectTimeTwoFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;

    private String date;
    List<SelectTimeBean> list = new ArrayList<>();
    SelectTimeItemAdapter adapter;
    SelectTimeBean selectbean;


    /**
     * The cast needs the caller to pass an ArrayList whose beans are Parcelable; any other List
     * type fails here.
     */
    public static SelectTimeTwoFragment newInstance(String date,List<SelectTimeBean> list) {
        SelectTimeTwoFragment fragment = new SelectTimeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putParcelableArrayList("listTimes", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_select_time;
    }


    @Override
    protected void initViews() {
        // Reads back the values packed by newInstance, and the list read here replaces the empty
        // one set at the field.
        date = getArguments().getString("date");
        list = getArguments().getParcelableArrayList("listTimes");
        if (list.size() == 0){
            nodataLv.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateViews() {
        // The host activity must be a SelectTimeActivity, or this cast fails.
        SelectTimeActivity parentActivity = (SelectTimeActivity) getActivity();
        recyclerview.setLayoutManager(new GridLayoutManager(mContext,4));
        adapter = new SelectTimeItemAdapter(list,mContext);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears every mark first, so at most one slot is marked after the tap.
                    for (SelectTimeBean bean : list){
                        bean.setSelectFlag(false);
                    }

                selectbean  = list.get(position);
                // Only a slot whose state flag is 2 gets marked, but the parent still receives the
                // tapped slot's time whatever the flag is.
                if (selectbean.getStateFlag() == 2){
                    selectbean.setSelectFlag(true);
                }

                list.set(position,selectbean);
                adapter.notifyDataSetChanged();
                // The parent's value joins the date and the slot time with a single space, and it
                // is set before setOne and setThree run.
                parentActivity.selectTime = date+" "+selectbean.getTime();
                parentActivity.setOne();
                parentActivity.setThree();
            }
        });
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    public void setSelectFalse(){
        // Before updateViews has run there is no adapter, so the call does nothing and the flags
        // stay as they are.
        if(adapter != null){
            for (SelectTimeBean bean : list){
                bean.setSelectFlag(false);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
