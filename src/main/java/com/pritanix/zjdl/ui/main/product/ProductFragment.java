/*
 * Hosts a two-page ViewPager of product lists under two text tabs, with selling at page 0 and team
 * buying at page 1. Tab clicks move the pager with animation. The fragment listens to its own
 * pager, so onPageSelected restyles the tabs whether the page changed by a click or by a swipe.
 * Two image buttons open the company about screen and, once an outsider is logged in, the special
 * buying editor.
 */
package com.pritanix.zjdl.ui.main.product;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ProductPagerAdapter;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.companyAbout.CompanyAboutActivity;
import com.pritanix.zjdl.ui.editSpecialBuying.EditSpecialBuyingActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;

public class ProductFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_product_selling)
    TextView mTv_selling;
    @BindView(R.id.fragment_product_teambuying)
    TextView mTv_teamBuying;
    @BindView(R.id.fragment_product_0)
    ImageView mIv_about;
    @BindView(R.id.fragment_product_1)
    ImageView mIv_specialDemand;
    @BindView(R.id.fragment_product_viewpager)
    ViewPager mViewPager;

    private ProductPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_content;
    }


    @Override
    public void initViews(View rootView) {
        mViewPager.addOnPageChangeListener(this);
        pagerAdapter = new ProductPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Called by hand so the tabs show page 0 as selected from the start, without waiting for a
        // page change.
        onPageSelected(0);
    }

    @OnClick(R.id.fragment_product_0)
    public void actionAbout(View v) {
        //跳转到关于我们
        CompanyAboutActivity.start(getActivity());
    }

    @OnClick(R.id.fragment_product_selling)
    public void actionProductSelling(View v) {
        mViewPager.setCurrentItem(0, true);
    }

    @OnClick(R.id.fragment_product_1)
    public void actionSpecialBuying(View v) {
        // Without an outsider login the user is sent to the login screen instead, and the editor
        // is not opened.
        if (!UserSession.getInstance().isOutsiderLoggedIn()) {
            LoginActivity.start(getActivity());
            return;
        }
        EditSpecialBuyingActivity.start(getActivity());
    }

    @OnClick(R.id.fragment_product_teambuying)
    public void actionTeamBuying(View v) {
        mViewPager.setCurrentItem(1, true);
    }

    @Override
    public void onDestroyView() {
        mTv_selling = null;
        mTv_teamBuying = null;
        mIv_about = null;
        mIv_specialDemand = null;
        // The adapter is removed while mViewPager is still set, and super.onDestroyView runs only
        // after every reference here is dropped.
        mViewPager.setAdapter(null);
        mViewPager = null;
        pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab is marked selected and drawn at 16sp, the other at 14sp. For example,
        // swiping to page 1 makes team buying 16sp and selling 14sp. Any other position leaves
        // both tabs unchanged.
        switch (position) {
            case 0:
                mTv_selling.setSelected(true);
                mTv_teamBuying.setSelected(false);

                mTv_selling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTv_teamBuying.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 1:
                mTv_selling.setSelected(false);
                mTv_teamBuying.setSelected(true);

                mTv_selling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mTv_teamBuying.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
