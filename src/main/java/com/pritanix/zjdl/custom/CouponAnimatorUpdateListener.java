/*
 * Drives the coupon panel's show/hide frame by frame: the animated value, from 0 to 1, is both the
 * mask's alpha and the panel's slide position.
 */
package com.pritanix.zjdl.custom;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class CouponAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ShopcarCouponListView couponView;

	CouponAnimatorUpdateListener(ShopcarCouponListView view) {
		couponView = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float alpha = (Float) animation.getAnimatedValue();
		couponView.mask.setAlpha(alpha);
		// At 0 the panel sits one full measured height below its rest position; at 1 it is at
		// rest.
		ViewCompat.setTranslationY(couponView.panel, couponView.panel.getMeasuredHeight() * (1 - alpha));
	}
}
