/*
 * Feeds a view pager exactly three pages, each a new item fragment built from its position index,
 * so page n receives n.
 */
package com.pritanix.zjdl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritanix.zjdl.ui.insideSalesMan.InsideSalesManItemFragment;

public class InsideSalesManPagerAdapter extends FragmentPagerAdapter {
    public InsideSalesManPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // The default label sits above case 0 with no break, so any position outside 0 to 2
            // gets the page-0 fragment.
            default:
            case 0:
                return InsideSalesManItemFragment.newInstance(0);
            case 1:
                return InsideSalesManItemFragment.newInstance(1);
            case 2:
                return InsideSalesManItemFragment.newInstance(2);
        }
    }
}
