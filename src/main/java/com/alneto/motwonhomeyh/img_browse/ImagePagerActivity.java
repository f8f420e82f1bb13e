/*
 * Pages through image URLs full screen, with a position/total label that follows the pager.
 * initViews reads the extras, attaches an adapter that builds a fragment for each URL, and updates
 * the label on every page change.
 */
package com.alneto.motwonhomeyh.img_browse;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;

import java.util.ArrayList;

/**
 * Full-screen image viewer: one ImageDetailFragment a page over "image_urls", starting at
 * "image_index" (0 when absent).
 */
public class ImagePagerActivity extends BaseActivity {

    private ViewPager pager;
    private TextView indicator;
    private ArrayList<String> urls;

    @Override
    protected int attachLayoutRes() {
        return R.layout.image_detail_pager;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter: everything comes from the intent extras.
        return null;
    }

    @Override
    protected void initViews() {
        urls = (ArrayList<String>) getIntent().getSerializableExtra("image_urls");
        // A missing extra becomes an empty list, so getCount returns 0 rather than throwing.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("image_index", 0);
        pager = (ViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // ViewPager clamps an out-of-range index, so 7 with three URLs opens the last page.
        pager.setCurrentItem(index);
        // Set directly because no selection callback fires when the start page is already current,
        // as with index 0.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions start at 0, so the second of five images reads 2/5.
        indicator.setText((position + 1) + "/" + urls.size());
    }

    @Override
    protected void loadData() {
    }

    /**
     * FragmentStatePagerAdapter keeps only pages near the current one and saves the state of the
     * rest.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(urls.get(position));
        }
    }
}
