/*
 * Supplies the two product tabs to a ViewPager: the page count and titles both come from the
 * titles array, and each page fragment is created new when the pager asks for it.
 */
package com.pritanix.zjdl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritanix.zjdl.ui.main.product.selling.ProductSellingFragment;
import com.pritanix.zjdl.ui.main.product.teamBuying.TeamBuyingFragment;

public class ProductPagerAdapter extends FragmentPagerAdapter {
    /**
     * Two pages, counted from titles: position 0 is selling and position 1 is team buying, the
     * order ProductFragment's headers use.
     */
    private String[] titles = {"销售", "团购"};

    public ProductPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the team-buying page; FragmentPagerAdapter calls
        // getItem only when it holds no fragment for that position yet.
        if (position == 0) {
            return new ProductSellingFragment();
        } else {
            return new TeamBuyingFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
