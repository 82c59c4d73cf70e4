/*
 * A full-size overlay holding a dimming mask and a coupon list panel that slides up from below.
 * show() and hide() set the visible flag and then run one reused 300 ms animator; its update
 * listener fades the mask and moves the panel, and its state listener switches visibility at the
 * start or end. Clicks on the confirm view and on the mask both call hide(). Coupon data and the
 * get-coupon callback are passed through to the list adapter.
 */
package com.pritanix.zjdl.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.CouponCenterListAdapter;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.callback.CouponGetListener;
import com.pritanix.zjdl.utils.DividerItemDecoration;

import java.util.List;

public class ShopcarCouponListView extends FrameLayout implements View.OnClickListener {
	private CouponCenterListAdapter adapter;
	private ValueAnimator animator;
	/**
	 * Read by CouponAnimatorListener to decide the view's visibility at the start, end or cancel
	 * of an animation.
	 */
	boolean visible;
	private TextView relatedView, confirmView;
	private RecyclerView recyclerView;
	/**
	 * Package-visible so that CouponAnimatorUpdateListener can set the mask's alpha and the
	 * panel's translation.
	 */
	View mask;
	LinearLayout panel;

	public ShopcarCouponListView(Context context) {
		this(context, null);
	}

	public ShopcarCouponListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShopcarCouponListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is inflated with no parent, so its root layout params are dropped; addView
		// below supplies MATCH_PARENT params explicitly.
		View contentView = LayoutInflater.from(context).inflate(R.layout.panel_coupon_list, null);
		relatedView = contentView.findViewById(R.id.id_tv_coupon_related);
		recyclerView = contentView.findViewById(R.id.id_rv_coupon_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

		// The gap between list items is a light-grey rectangle 10 dp tall and as wide as the
		// screen.
		RectShape rectShape = new RectShape();
		ShapeDrawable drawable = new ShapeDrawable(rectShape);
		drawable.getPaint().setColor(0xfff6f6f6);
		drawable.getPaint().setStyle(Paint.Style.FILL);
		drawable.setIntrinsicWidth(context.getResources().getDisplayMetrics().widthPixels);
		drawable.setIntrinsicHeight((int) (10 * context.getResources().getDisplayMetrics().density));
		recyclerView.addItemDecoration(new DividerItemDecoration(drawable, 1, false));

		confirmView = contentView.findViewById(R.id.id_tv_coupon_finish);
		confirmView.setOnClickListener(this);
		mask = contentView.findViewById(R.id.id_tv_coupon_mask);
		mask.setOnClickListener(this);
		panel = contentView.findViewById(R.id.id_ll_coupon_panel);
		addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		adapter = new CouponCenterListAdapter(context);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * The flag is set before animating, so the callbacks of any cancelled animation already see
	 * the new state.
	 */
	public void show() {
		visible = true;
		animateAlpha(0, 1);
	}

	public void hide() {
		visible = false;
		animateAlpha(1, 0);
	}
	/**
	 * No animation runs here; the view becomes invisible at once.
	 */
	public void hideImmediately() {
		visible = false;
		setVisibility(View.INVISIBLE);
	}

	public boolean isShowing() {
		return visible;
	}

	/**
	 * Handles clicks on both the confirm view and the mask.
	 */
	@Override
	public void onClick(View v) {
		hide();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		super.onDetachedFromWindow();
	}

	public void setOnCouponGetClickListener(CouponGetListener listener) {
		adapter.setGetListener(listener);
	}

	public void bindCoupons(String name, List<CouponItemBean> couponList) {
		// Sets the label to the "关联：" prefix followed by the name, then replaces the adapter's
		// coupon list.
		relatedView.setText("关联：" + name);
		adapter.setCoupons(couponList);
	}

	/**
	 * Passes the id to the adapter's markCouponReceived.
	 */
	public void setRelatedName(String couponId) {
		adapter.markCouponReceived(couponId);
	}

	/**
	 * Every call animates between the given endpoints: show() from 0 to 1 and hide() from 1 to 0.
	 */
	private void animateAlpha(final float from, final float to) {
		if (animator == null) {
			animator = ValueAnimator.ofFloat(from, to);
			animator.setDuration(300);
			animator.addUpdateListener(new CouponAnimatorUpdateListener(this));
			animator.addListener(new CouponAnimatorListener(this));
		} else {
			// A running animation is cancelled first, which fires onAnimationCancel and puts the
			// view into the state given by the current flag.
			if (animator.isStarted() && animator.isRunning()) {
				animator.cancel();
			}
			animator.setFloatValues(from, to);
		}
		animator.start();
	}
}
