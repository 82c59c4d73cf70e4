/*
 * Builds a pager of order-list fragments, one per title; each fragment is told through its
 * argument bundle, under the key "type", which order type to list.
 */
package com.pritanix.zjdl.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritanix.zjdl.ui.myOrderList.MyOrderListFragment;

public class MyOrderPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[] { "全部", "待处理", "待审核", "已审核", "余量待装", "执行完毕", "作废" };
    /**
     * Parallel to titles: getCount reads titles but getItem indexes types, so both must keep the
     * same length. Position 3, for example, gets type 3 and titles[3].
     */
    private int[] types = new int[] {0, 1, 2, 3, 4, 5, 6};

    public MyOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", types[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
