/*
 * Grows the refresh spinner from scale 0 to 1 by handing the interpolated time straight to the
 * layout's setAnimationProgress.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {
    final MyRefreshLayout refreshLayout;

    ProgressAnimation(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.refreshLayout.setAnimationProgress(interpolatedTime);
    }
}
