/*
 * Pages through the given fragments in list order, one page per entry.
 */
package com.alneto.motwonhomeyh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a fixed list of fragments, in list order.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so getCount follows the caller's list size.
     */
    private ArrayList<Fragment> mFragments;

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
