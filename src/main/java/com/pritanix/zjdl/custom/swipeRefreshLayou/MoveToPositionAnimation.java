/*
 * Slides the load-more circle from the layout's bottom edge up to its resting position above that
 * edge, shrinking its arrow along the way; the fields keep only the last frame's values.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class MoveToPositionAnimation extends Animation {
    final MyRefreshLayout refreshLayout;
    int offset;
    int bottomOffset;

    MoveToPositionAnimation(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.bottomOffset = (int) (this.refreshLayout.getMeasuredHeight() - this.refreshLayout.loadMoreSpinnerFinalOffset);
        // The target top goes from the measured height at time 0 to bottomOffset at time 1, and
        // subtracting the current top gives the distance to move. With height 1000 and final
        // offset 150, bottomOffset is 850; at time 0.5 the target is 925, so a circle at top 950
        // moves by -25.
        this.offset = (int) ((float) this.bottomOffset + (float) (this.refreshLayout.getMeasuredHeight() - this.bottomOffset) * (1.0F - interpolatedTime) - (float) this.refreshLayout.loadMoreCircleView.getTop());
        this.refreshLayout.moveLoadMoreChildTo(this.offset, false);
        // The arrow scale shrinks from 1 to 0 as the circle reaches its resting position.
        this.refreshLayout.loadMoreProgress.setArrowScale(1.0F - interpolatedTime);
    }
}
