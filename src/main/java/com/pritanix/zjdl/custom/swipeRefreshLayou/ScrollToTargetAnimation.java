/*
 * Animates the refresh circle from the layout's from position to its resting offset, turning each
 * frame's target into a move relative to the circle's current top and shrinking the arrow.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScrollToTargetAnimation extends Animation {
    final MyRefreshLayout refreshLayout;

    ScrollToTargetAnimation(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Without a custom start, the rest point is taken relative to the original offset:
        // spinnerFinalOffset 64 with originalOffsetTop -40 gives 24. With a custom start,
        // spinnerFinalOffset is used as it is.
        int endTarget = (int) (!this.refreshLayout.usingCustomStart ? this.refreshLayout.spinnerFinalOffset - (float) Math.abs(this.refreshLayout.originalOffsetTop) : this.refreshLayout.spinnerFinalOffset);
        // Linear from from to endTarget: with from 0 and end 24, at time 0.5 the target is 12.
        int targetTop = this.refreshLayout.from + (int) ((float) (endTarget - this.refreshLayout.from) * interpolatedTime);
        // Turns the absolute target into the change needed from the circle's current position.
        targetTop -= this.refreshLayout.circleView.getTop();
        this.refreshLayout.moveChildTo(targetTop, false);
        this.refreshLayout.progress.setArrowScale(1.0F - interpolatedTime);
    }
}
