/*
 * Supplies the wallet pages. The count comes from the titles array's length, and each page is
 * titled from it. Page 0 creates WalletPagerFragment with 1; any other position creates it with 2.
 */
package com.pritanix.zjdl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritanix.zjdl.ui.wallet.WalletPagerFragment;

public class WalletPagerAdapter extends FragmentPagerAdapter {
  private String[] titles = {"收入", "支出"};

  public WalletPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public Fragment getItem(int position) {
    if (position == 0){
      return WalletPagerFragment.newInstance(1);
    } else {
      return WalletPagerFragment.newInstance(2);
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
