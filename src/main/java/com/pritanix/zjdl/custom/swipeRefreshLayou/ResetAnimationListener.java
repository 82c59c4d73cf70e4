/*
 * Starts the layout's scale-down animation, with no listener, once another animation ends, but
 * only while the layout's scale flag is false.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
    final MyRefreshLayout refreshLayout;

    ResetAnimationListener(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        // When scale is true, the end of this animation leaves the spinner as it is.
        if (!this.refreshLayout.scale) {
            this.refreshLayout.startScaleDownAnimation(null);
        }

    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
