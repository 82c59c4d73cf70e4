/*
 * Moves the refresh target back by giving the layout the interpolated time each frame; unlike
 * MoveToStartAnimation, it leaves the spinner's scale unchanged.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScrollToStartAnimation extends Animation {
    final MyRefreshLayout refreshLayout;

    ScrollToStartAnimation(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Receives the fraction 0 to 1, and the layout works out the pixel offset.
        this.refreshLayout.setTargetOffsetTopAndBottom(interpolatedTime);
    }
}
