/*
 * Shows one day's start-time slots in a four-column grid and records a tap as the activity's
 * chosen time. newInstance stores the date and slot list as arguments. initViews reads them back
 * and shows the empty view when there are no slots, and updateViews builds the adapter and click
 * handler. A tap writes "date time" into SelectTimeActivity.selectTime and asks the activity to
 * clear days two and three. setSelectFalse is the hook the activity uses when a slot on another
 * day is tapped.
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

public class SelectTimeOneFragment extends BaseFragment {

    RecyclerView recyclerview;
    LinearLayout nodataLv;

    SelectTimeItemAdapter adapter;
    private String date;
    SelectTimeBean selectbean;
    List<SelectTimeBean> list = new ArrayList<>();

    public static SelectTimeOneFragment newInstance(String date, List<SelectTimeBean> listTimes) {
        SelectTimeOneFragment fragmentDesign = new SelectTimeOneFragment();
        //2.创建bundle对象
        Bundle bundle = new Bundle();
        //3.params分别是键和值
        bundle.putString("date", date);
        // The cast needs an ArrayList of Parcelable beans; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList("listTimes", (ArrayList<? extends Parcelable>) listTimes);
        //4.fragment调用setArguments()方法来绑定Bundle对象
        fragmentDesign.setArguments(bundle);
        return fragmentDesign;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_select_time;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        date = this.getArguments().getString("date");
        // This replaces the field's initial empty list with the list from the arguments, so
        // newInstance must have supplied "listTimes".
        list = this.getArguments().getParcelableArrayList("listTimes");
        // This only hides the grid; updateViews still builds an adapter over the empty list.
        if (list.size() == 0) {
            nodataLv.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateViews() {
        //获取父Activty
        final SelectTimeActivity parentActivity = (SelectTimeActivity) getActivity();
        // Four columns means, for example, that ten slots fill rows of 4, 4 and 2.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new SelectTimeItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // All flags are cleared before one is set, so at most one slot in this day is
                // selected.
                for (SelectTimeBean bean : list) {
                    bean.setSelectFlag(false);
                }
                selectbean = list.get(position);
                // A slot whose state is not 2 is not marked, but selectTime below is still set
                // from it.
                if (selectbean.getStateFlag() == 2) {
                    selectbean.setSelectFlag(true);
                }

                list.set(position, selectbean);
                quickAdapter.notifyDataSetChanged();

                // A date D and a time T give "D T".
                parentActivity.selectTime = date + " " + selectbean.getTime();
                // These two calls clear any selection shown on the other two days.
                parentActivity.setTwo();
                parentActivity.setThree();
            }
        });
    }

    public void setSelectFalse() {
        // The adapter stays null until updateViews runs, so an earlier call does nothing.
        if (adapter != null) {
            for (SelectTimeBean bean : list) {
                bean.setSelectFlag(false);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
