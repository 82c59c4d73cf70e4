/*
 * Hosts a pager with two pages under two tab labels: the shopcar list at position 0 and the page
 * for the reserve label at position 1. The user switches pages by tapping a label, and other code
 * can switch them through selectShopcarTab and selectReserveTab. Every page change reaches
 * onPageSelected, which enlarges and selects the active label. Child pages call back into this
 * fragment to set tab titles and the reserve label's visibility. The hide event and
 * refreshShopcarList reach into the page 0 fragment, which they look up by its generated tag.
 */
package com.pritanix.zjdl.ui.main.shopcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ShopcarPagerAdapter;
import com.pritanix.zjdl.custom.listview.NoScrollViewPager;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.companyAbout.CompanyAboutActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.main.shopcar.shopcarList.ShopcarListFragment;
import com.pritanix.zjdl.utils.NetworkUtils;

public class ShopcarFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_shopcar)
    TextView     mTv_shopcar;
    @BindView(R.id.tv_reserve)
    TextView     mTv_reserve;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;

    private ShopcarPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    public void initViews(View rootView) {
        // The fragment listens to its own pager, so any page change restyles the tab labels.
        mViewPager.addOnPageChangeListener(this);
        // Uses the child fragment manager, so the pages belong to this fragment and can later be
        // found by tag through getChildFragmentManager.
        pagerAdapter = new ShopcarPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An optional "position" argument picks the starting page. onPageSelected is called
        // directly because the pager reports no change when the requested page is already current,
        // as page 0 is on a fresh pager.
        if (getArguments() != null && getArguments().containsKey("position")) {
            int position = getArguments().getInt("position");
            mViewPager.setCurrentItem(position);// 指定
            onPageSelected(position);
        } else {
            onPageSelected(0);
        }
    }

    @OnClick(R.id.tv_shopcar)
    public void actionShopcar(View view) {
        mViewPager.setCurrentItem(0, true);
    }

    @OnClick(R.id.tv_reserve)
    public void actionReserve(View view) {
        mViewPager.setCurrentItem(1, true);
    }

    @OnClick(R.id.sll_phone)
    public void actionPhone(View view) {
        // Requires the host activity to be MainActivity; the cast fails for any other host.
        MainActivity context = (MainActivity) getActivity();
        context.actionContactServer(view);
    }

    @OnClick(R.id.sll_about)
    public void actionAbout(View view) {
        CompanyAboutActivity.start(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter first so the pager releases its pages. Then it drops the view
        // references, and the base class runs last.
        mViewPager.setAdapter(null);
        mViewPager = null;
        pagerAdapter = null;
        mTv_reserve = null;
        mTv_shopcar = null;
        super.onDestroyView();
    }

    // 当前ViewPager被操作
    @Override
    public void onPageSelected(int position) {
        // Position 0 styles the shopcar label as active (16sp, selected) and the reserve label as
        // inactive (14sp). Every other position, for example 1, does the reverse.
        if (position == 0) {
            mTv_shopcar.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
            mTv_reserve.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
            mTv_shopcar.setSelected(true);
            mTv_reserve.setSelected(false);
        } else {
            mTv_shopcar.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
            mTv_reserve.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
            mTv_shopcar.setSelected(false);
            mTv_reserve.setSelected(true);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, this tells the page 0 shopcar list to settleSelected. The lookup uses the
        // tag that NetworkUtils.getFragmentTag builds from the adapter, the pager id and position
        // 0.
        if(hidden){
            ShopcarListFragment shopcarListFragment = (ShopcarListFragment) getChildFragmentManager().findFragmentByTag(NetworkUtils.getFragmentTag(pagerAdapter, R.id.viewpager, 0));
            shopcarListFragment.settleSelected();
        }
    }

    public void setReserveTitle(String totalCount) {
        // Shows the count in brackets, so "7" gives 预留(7). A null or empty value, "0" and the
        // literal text "null" all give the bare title.
        if(!TextUtils.isEmpty(totalCount)&&!"0".equals(totalCount)&&!"null".equals(totalCount)){
            mTv_reserve.setText("预留("+totalCount+")");
        }else {
            mTv_reserve.setText("预留");
        }
    }

    public void setReserveVisible(boolean select){
        // INVISIBLE, unlike GONE, keeps the label's space in the layout.
        if(select){
            mTv_reserve.setVisibility(View.VISIBLE);
        }else {
            mTv_reserve.setVisibility(View.INVISIBLE);
        }
    }

    public void setShopcarTitle(String totalCount) {
        // Same rule as setReserveTitle, so "3" gives 购物车(3) and an empty or zero count gives the
        // bare title.
        if(!TextUtils.isEmpty(totalCount)&&!"0".equals(totalCount)&&!"null".equals(totalCount)){
            mTv_shopcar.setText("购物车("+totalCount+")");
        }else {
            mTv_shopcar.setText("购物车");
        }
    }

    public void selectShopcarTab() {
        // Switches only when page 0 is not already current.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    public void selectReserveTab() {
        mViewPager.setCurrentItem(1);
    }

    public void refreshShopcarList() {
        // Finds the page 0 fragment by its generated tag, hides its coupon list, then reloads its
        // data.
        ShopcarListFragment shopcarListFragment = (ShopcarListFragment) getChildFragmentManager().findFragmentByTag(NetworkUtils.getFragmentTag(pagerAdapter, R.id.viewpager, 0));
        shopcarListFragment.hideCouponList();
        shopcarListFragment.reloadData();
    }

}
