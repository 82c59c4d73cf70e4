/*
 * Shrinks the refresh spinner from the layout's startingScale down to zero while moving the target
 * back with the same interpolated time.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class MoveToStartAnimation extends Animation {
    final MyRefreshLayout refreshLayout;

    MoveToStartAnimation(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Equals startingScale * (1 - t). With startingScale 0.8 it gives 0.4 at time 0.5 and 0 at
        // the end.
        float targetScale = this.refreshLayout.startingScale + -this.refreshLayout.startingScale * interpolatedTime;
        this.refreshLayout.setAnimationProgress(targetScale);
        // Receives the raw interpolated time rather than a pixel offset; the layout turns it into
        // a position.
        this.refreshLayout.setTargetOffsetTopAndBottom(interpolatedTime);
    }
}
