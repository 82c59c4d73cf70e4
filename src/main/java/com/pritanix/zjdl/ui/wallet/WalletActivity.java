/*
 * Wallet screen that hosts a tabbed ViewPager whose pages come from WalletPagerAdapter. The
 * TabLayout is linked to the pager, so selecting a tab and swiping a page stay in step. start is
 * the way other activities open this screen.
 */
package com.pritanix.zjdl.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.WalletPagerAdapter;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class WalletActivity extends BaseAppCompatActivity {

    @BindView(R.id.mTablayout)
    TabLayout mTablayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private WalletPagerAdapter pagerAdapter;

    public static void start(Activity activity){
        Intent intent = new Intent(activity,WalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new WalletPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because setupWithViewPager builds the tabs from the adapter
        // the pager already holds.
        mTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        // The bound views are dropped before the base class is destroyed.
        mTablayout = null;
        mViewPager = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }
}
