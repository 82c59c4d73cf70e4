/*
 * Reacts when the load-more spinner's animation finishes: it either starts the spinner spinning
 * and tells the listener, or resets the load-more state. Both choices read and write fields on the
 * shared layout.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;

class LoadMoreEndListener implements Animation.AnimationListener {
    final MyRefreshLayout refreshLayout;

    LoadMoreEndListener(MyRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        // The loadingMore flag is read only now, at the end, so a change made during the animation
        // decides which branch runs.
        if (this.refreshLayout.loadingMore) {
            this.refreshLayout.loadMoreProgress.setAlpha(255);
            this.refreshLayout.loadMoreProgress.start();
            // The listener runs only when notifyLoadMore is set. The flag is cleared just below,
            // so one request produces at most one callback.
            if (this.refreshLayout.notifyLoadMore && this.refreshLayout.loadMoreListener != null) {
                this.refreshLayout.loadMoreListener.onLoadMore();
            }

            this.refreshLayout.notifyLoadMore = false;
            // Records where the circle ended up so later offsets are measured from this position.
            this.refreshLayout.currentLoadMoreOffsetTop = this.refreshLayout.loadMoreCircleView.getTop();
        } else {
            this.refreshLayout.resetLoadMore();
        }

    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
