/*
 * Backs a ViewPager with fragments and tab titles kept in two parallel lists. addFrag appends to
 * both, so index i gives a fragment and its title, and cleanFrag empties both.
 */
package com.alneto.motwonhomeyh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Parallel with mFragmentTitleList: both lists are only ever changed together, so their sizes
     * stay equal.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<CharSequence> mFragmentTitleList = new ArrayList<>();

    public CustomFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (mFragmentList != null && mFragmentList.size() > position) {
            return mFragmentList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (mFragmentList != null) {
            return mFragmentList.size();
        } else {
            return 0;
        }
    }

    public void addFrag(Fragment fragment, CharSequence title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    /**
     * Clears both lists together so that titles stay aligned with fragments.
     */
    public void cleanFrag() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, a position out of range here throws IndexOutOfBoundsException from the
        // list.
        return mFragmentTitleList.get(position);
    }
}
