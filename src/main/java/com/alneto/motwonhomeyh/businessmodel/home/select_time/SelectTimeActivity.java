/*
 * Lets the user choose one start time for a mechanic across three days shown as tabs. initViews
 * reads "mechanicId" from the intent and asks the presenter for the days. onSuccess turns the
 * first three entries into slot lists, makes one fragment per day, and sets up the pager and tab
 * layout. The day fragments write "date time" into selectTime and call setOne, setTwo or setThree,
 * so only one slot across all tabs stays selected. The confirm button returns selectTime to the
 * caller under "time" with RESULT_OK.
 */
package com.alneto.motwonhomeyh.businessmodel.home.select_time;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.SelectTimeBean;
import com.alneto.motwonhomeyh.bean.TimesBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SelectTimeContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.SelectTimePresenter;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.DateUtils;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SelectTimeActivity extends BaseActivity<SelectTimePresenter> implements SelectTimeContract.selectTimeView {
    /**
     * This list holds the pages served by MyPagerAdapter.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    /**
     * The array has exactly three slots, one tab title per day, and onSuccess fills each one.
     */
    private String[] mTitles = new String[3];
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    MyPagerAdapter adapter;

    /**
     * The day fragments write this on every slot tap and the confirm button reads it; it stays
     * null if nothing was tapped.
     */
    public String selectTime;
    String mechanicId;

    SelectTimeOneFragment selectTimeOneFragment;
    SelectTimeTwoFragment selectTimeTwoFragment;
    SelectTimeThreeFragment selectTimeThreeFragment;

    @Override
    protected SelectTimePresenter onCreatePresenter() {
        return new SelectTimePresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_text07));
        mechanicId = getIntent().getStringExtra("mechanicId");
        // Nothing is shown in the pager until onSuccess builds the tabs.
        mPresenter.onGetData(mechanicId);

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(List<TimesBean> list) {
        // Each title is the week label, a space, then the date as formatted by
        // DateUtils.StringToDate. The list needs at least three entries, or get(1) or get(2)
        // throws IndexOutOfBoundsException.
        mTitles[0] = list.get(0).getWeekLabel() + " " + DateUtils.StringToDate(list.get(0).getDate());
        mTitles[1] = list.get(1).getWeekLabel() + " " + DateUtils.StringToDate(list.get(1).getDate());
        mTitles[2] = list.get(2).getWeekLabel() + " " + DateUtils.StringToDate(list.get(2).getDate());

        List<SelectTimeBean> list1 = new ArrayList<>();
        // Each start hour becomes an unselected slot with state 2. The fragments let a slot show
        // as selected only when its state is 2, so every slot built here can be selected.
        for (String time : list.get(0).getStartHour()) {
            SelectTimeBean bean = new SelectTimeBean();
            bean.setTime(time);
            bean.setSelectFlag(false);
            bean.setStateFlag(2);
            list1.add(bean);
        }

        List<SelectTimeBean> list2 = new ArrayList<>();
        for (String time : list.get(1).getStartHour()) {
            SelectTimeBean bean = new SelectTimeBean();
            bean.setTime(time);
            bean.setSelectFlag(false);
            bean.setStateFlag(2);
            list2.add(bean);
        }

        List<SelectTimeBean> list3 = new ArrayList<>();
        for (String time : list.get(2).getStartHour()) {
            SelectTimeBean bean = new SelectTimeBean();
            bean.setTime(time);
            bean.setSelectFlag(false);
            bean.setStateFlag(2);
            list3.add(bean);
        }

        // Each fragment gets its day's raw date string, which it puts before the chosen time in
        // selectTime.
        selectTimeOneFragment = SelectTimeOneFragment.newInstance(list.get(0).getDate(), list1);
        selectTimeTwoFragment = SelectTimeTwoFragment.newInstance(list.get(1).getDate(), list2);
        selectTimeThreeFragment = SelectTimeThreeFragment.newInstance(list.get(2).getDate(), list3);

        // This listener is attached only after data arrives, so before that a tap on the button
        // does nothing here.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("time", selectTime);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // Sizes are converted from dp so they scale with screen density.
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14);
        int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true, mScreenWidth);

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(selectTimeOneFragment, mTitles[0]);
        adapter.addFrag(selectTimeTwoFragment, mTitles[1]);
        adapter.addFrag(selectTimeThreeFragment, mTitles[2]);
        tranVp.setAdapter(adapter);
        // The offscreen limit equals the page count of three, so all three day fragments stay
        // alive. That lets setOne, setTwo and setThree reach adapters that still exist.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(tranVp);


    }


    /**
     * The null check makes this do nothing if onSuccess has not yet built the fragments.
     */
    public void setOne() {
        if (selectTimeOneFragment != null) {
            selectTimeOneFragment.setSelectFalse();
        }
    }

    public void setTwo() {
        if (selectTimeTwoFragment != null) {
            selectTimeTwoFragment.setSelectFalse();
        }
    }

    public void setThree() {
        if (selectTimeThreeFragment != null) {
            selectTimeThreeFragment.setSelectFalse();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_time;
    }


    /**
     * Titles come from mTitles, so position must stay below its length of three.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }


}
