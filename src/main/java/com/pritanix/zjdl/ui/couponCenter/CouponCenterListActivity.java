/*
 * Shows the coupon center as a pull-to-refresh, paged list where each coupon can be claimed.
 * Refresh and load-more gestures call the presenter's loadCoupons, and its observer calls back
 * into showCoupons and showEmpty. Claiming a coupon starts the list loading indicator, sends a
 * receive request, and on success marks that coupon's row as received through showMessage. The
 * presenter must be attached in onCreate before the first load, and it is detached in onDestroy.
 */
package com.pritanix.zjdl.ui.couponCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.CouponCenterListAdapter;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.callback.CouponGetListener;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.ui.base.BaseListActivity;
import com.pritanix.zjdl.utils.DividerItemDecoration;

import java.util.List;

/**
 * 优惠劵中心
 */
public class CouponCenterListActivity extends BaseListActivity implements MyRefreshLayout.OnRefreshListener,
		MyRefreshLayout.OnLoadMoreListener ,CouponCenterView,CouponGetListener{
	private CouponCenterPresenter presenter;
	private CouponCenterListAdapter adapter;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, CouponCenterListActivity.class);
		activity.startActivity(intent);
	}
	
	@Override
	public void onLoadMore() {
		presenter.loadCoupons(true);
	}
	/**
	 * Page 1 replaces the adapter contents and later pages append to them, so a refresh after
	 * scrolling to page 3 resets the list. Load-more is then switched off only when the presenter
	 * reports the last page.
	 */
	@Override
	public void showCoupons(List<CouponItemBean> coupons) {
		if(presenter.getCurrentPage() == 1) {
			adapter.setCoupons(coupons);
		} else {
			adapter.addCoupons(coupons);
		}
		if(presenter.isLastPage()) {
			this.setLoadMoreEnabled(false);
		} else {
			this.setLoadMoreEnabled(true);
		}
	}
	/**
	 * Ends every loading state: the list spinner, the pull-to-refresh spinner and the load-more
	 * footer. The observers call this after each response, error or not.
	 */
	@Override
	public void showEmpty() {
		this.hideListLoading();
		this.setRefreshing(false);
		this.setLoadMore(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.presenter = new CouponCenterPresenter();
		presenter.attachView(this);
		
		this.setToolbarTitle(getResources().getString(R.string.title_activity_coupon_center));
		// Builds the gap drawn between rows: a light grey rectangle as wide as the screen and 10dp
		// tall. At density 3.0 that gives 30 pixels.
		ShapeDrawable drawable = new ShapeDrawable(new RectShape());
		drawable.getPaint().setColor(0xFFF6F6F6);
		drawable.getPaint().setStyle(Paint.Style.FILL);
		drawable.setIntrinsicWidth(getResources().getDisplayMetrics().widthPixels);
		drawable.setIntrinsicHeight((int) (10 * getResources().getDisplayMetrics().density));
		this.addItemDecoration(new DividerItemDecoration(drawable, 1, false));
		this.setOnRefreshListener(this);
		this.setOnLoadMoreListener(this);

		this.adapter = new CouponCenterListAdapter(this);
		this.adapter.setGetListener(this);
		this.setAdapter(adapter);

		// The indicator shown here is hidden by showEmpty once the first page's response or error
		// arrives.
		showListLoading();
		presenter.loadCoupons(false);
	}
	
	@Override
	protected void onDestroy() {
		this.adapter = null;
		presenter.detachView();
		presenter = null;
		super.onDestroy();
	}
	
	@Override
	public void onRefresh() {
		// Turns load-more back on before reloading page 1, because an earlier last page may have
		// switched it off.
		this.setLoadMoreEnabled(true);
		presenter.loadCoupons(false);
	}

	@Override
	public void onCouponGet(CouponItemBean coupon) {
		// The receive observer's showEmpty hides this indicator again.
		showListLoading();
		presenter.receiveCoupon(coupon.getId());
	}

	@Override
	public void showMessage(String id) {
		this.adapter.markCouponReceived(id);
	}
}
