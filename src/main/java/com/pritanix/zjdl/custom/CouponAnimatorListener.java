/*
 * Keeps the coupon panel's visibility in step with its show/hide animation. It reads the panel's
 * visible flag, which show(), hide() and hideImmediately() set before anything else happens.
 */
package com.pritanix.zjdl.custom;

import android.animation.Animator;
import android.view.View;

class CouponAnimatorListener implements Animator.AnimatorListener {
	final ShopcarCouponListView couponView;

	CouponAnimatorListener(ShopcarCouponListView view) {
		couponView = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// The panel is made visible at the start so the whole fade-in can be seen.
		if (couponView.visible) {
			couponView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The panel is hidden only after the fade-out ends.
		if (!couponView.visible) {
			couponView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// On cancel the flag already holds the newly requested state, so the panel snaps to match
		// it.
		if (couponView.visible) {
			couponView.setVisibility(View.VISIBLE);
		} else {
			couponView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
