/*
 * Copies each animated value into the progress view's progress, reports it to the view's listener
 * and then redraws the view.
 */
package com.pritanix.zjdl.custom;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final ProgressView progressView;

	ProgressUpdateListener(ProgressView progressView) {
		this.progressView = progressView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		progressView.progress = (Float) animation.getAnimatedValue();
		if (progressView.progressListener != null) {
			// Reports progress as a share of target, rounded to two decimals: progress 0.2 with
			// target 0.4 gives round(50) / 100 = 0.5.
			progressView.progressListener.onProgress((float) Math.round(progressView.progress * 100 / progressView.target) / 100);
		}
		progressView.invalidate();
	}
}
