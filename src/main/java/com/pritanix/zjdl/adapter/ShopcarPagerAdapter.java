/*
 * Feeds the cart screen's two tabs to a ViewPager; count and titles both come from the titles
 * array, so a new tab needs a title here and a branch in getItem.
 */
package com.pritanix.zjdl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritanix.zjdl.ui.main.shopcar.reserve.ReserveFragment;
import com.pritanix.zjdl.ui.main.shopcar.shopcarList.ShopcarListFragment;

public class ShopcarPagerAdapter extends FragmentPagerAdapter {
    /**
     * Two pages: position 0 is the cart list and position 1 is reserve. The item ids stay the
     * default positions, because ShopcarFragment finds page 0 by the tag built from getItemId.
     */
    private String[] titles = {"购物车", "预留"};

    public ShopcarPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives ReserveFragment; the pager calls this only when no
        // fragment is stored under that position's tag, not on every swipe.
        if (position == 0) {
            return new ShopcarListFragment();
        } else {
            return new ReserveFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
