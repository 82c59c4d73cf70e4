/*
 * Shrinks the refresh spinner by passing 1 minus the interpolated time to setAnimationProgress,
 * which is the mirror of ProgressAnimation.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReverseProgressAnimation extends Animation {
    final MyRefreshLayout refreshLayout;

    ReverseProgressAnimation(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Progress runs from 1.0 down to 0.0.
        this.refreshLayout.setAnimationProgress(1.0F - interpolatedTime);
    }
}
