/*
 * Shows the inside salesman screen: a three-page ViewPager with a tab label for each page and the
 * logged-in user's name. Tab clicks set the pager's current item. The pager's onPageSelected
 * callback then moves the selected highlight, so clicks and swipes take the same path. The exit
 * icon clears the session and closes the screen.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.InsideSalesManPagerAdapter;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class InsideSalesManActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.iv_exit)
    ImageView mIv_exit;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_manager)
    TextView mTv_manager;
    @BindView(R.id.tv_deal)
    TextView mTv_deal;
    @BindView(R.id.tv_closed)
    TextView mTv_closed;

    /**
     * Index matches the pager page: 0 manager, 1 deal, 2 closed.
     */
    private View[] tabViews;
    /**
     * Starts at 0 to match mTv_manager being marked selected in onCreate.
     */
    private int currentTab = 0;
    private InsideSalesManPagerAdapter pagerAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InsideSalesManActivity.class);
        activity.startActivity(intent);
    }

    private void selectTab(int index) {
        // Same-index calls return early, so no view is deselected and then reselected.
        if (currentTab == index) {
            return;
        }
        tabViews[currentTab].setSelected(false);
        tabViews[index].setSelected(true);
        currentTab = index;
    }

    @OnClick(R.id.tv_closed)
    public void actionClosedContract(View view) {
        mViewPager.setCurrentItem(2);
    }

    @OnClick(R.id.tv_deal)
    public void actionDealContract(View view) {
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.iv_exit)
    public void actionExit(View view) {
        // The session is cleared before finish, so a later screen does not see the logged-in user.
        UserSession.getInstance().clearUser();
        finish();
    }

    @OnClick(R.id.tv_manager)
    public void actionManager(View view) {
        mViewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_inside_sales_man;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, relying on the bound tab views already being set at this
        // point.
        tabViews = new View[]{mTv_manager, mTv_deal, mTv_closed};
        mViewPager.addOnPageChangeListener(this);
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs does
        // not rebuild lists.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new InsideSalesManPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTv_manager.setSelected(true);
        mTv_name.setText(UserSession.getInstance().getUserName());
    }

    @Override
    protected void onDestroy() {
        // All view references are dropped before the base onDestroy.
        tabViews = null;
        mTv_closed = null;
        mTv_deal = null;
        mTv_manager = null;
        mTv_name = null;
        mViewPager = null;
        mIv_exit = null;
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for both tab clicks and swipes, keeping the tab highlight in step with the visible
        // page.
        selectTab(position);
    }
}
