/*
 * Runs when the refresh spinner's animation ends. If the layout is still refreshing, it shows and
 * starts the spinner and may notify the refresh listener; otherwise it resets the layout.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;

class RefreshEndListener implements Animation.AnimationListener {
    final MyRefreshLayout refreshLayout;

    RefreshEndListener(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        if (this.refreshLayout.refreshing) {
            this.refreshLayout.progress.setAlpha(255);
            this.refreshLayout.progress.start();
            // Unlike the load-more listener, this does not clear notifyRefresh afterwards, so the
            // flag stays as the layout last set it.
            if (this.refreshLayout.notifyRefresh && this.refreshLayout.refreshListener != null) {
                this.refreshLayout.refreshListener.onRefresh();
            }

            // Stores the circle's final top so later moves use it as their base.
            this.refreshLayout.currentTargetOffsetTop = this.refreshLayout.circleView.getTop();
        } else {
            this.refreshLayout.reset();
        }

    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
