/*
 * Scales the load-more spinner down from full size to nothing by passing 1 minus the interpolated
 * time to the layout on each frame.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class LoadMoreProgressAnimation extends Animation {
    final MyRefreshLayout refreshLayout;

    LoadMoreProgressAnimation(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Runs from 1.0 at the start to 0.0 at the end.
        this.refreshLayout.setLoadMoreAnimationProgress(1.0F - interpolatedTime);
    }
}
