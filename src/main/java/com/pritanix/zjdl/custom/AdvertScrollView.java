/*
 * Wraps a ViewPager created in code and steps it forward on a timer posted to this view's message
 * queue. Binding an adapter and attaching to a window both restart the timer, and detaching
 * removes it, so no step runs while the view is off screen. Each step reposts itself, which forms
 * the loop.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner that moves to the next advert page every few seconds and wraps around after the last.
 */
public class AdvertScrollView extends FrameLayout {
    /**
     * Pause between page moves, in milliseconds.
     */
    private static final int SCROLL_INTERVAL_MS = 4000;
    private final ViewPager viewPager;
    private final PageScroller scroller = new PageScroller();

    public AdvertScrollView(Context context) {
        this(context, null);
    }

    public AdvertScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdvertAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        startScroll();
    }

    /**
     * True with no adapter or with an adapter of zero pages.
     */
    public boolean isEmpty() {
        return viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0;
    }

    /**
     * The pending step is removed first, so calling this again (each rebind of the header) keeps
     * one timer instead of adding another.
     */
    public void startScroll() {
        removeCallbacks(scroller);
        postDelayed(scroller, SCROLL_INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the posted step would keep running and reposting after the view left the
        // screen.
        removeCallbacks(scroller);
    }

    // Shows the next page, then schedules the step after it
    class PageScroller implements Runnable {

        @Override
        public void run() {
            // Returns without reposting, so with no pages the timer stops until startScroll is
            // called again.
            if (isEmpty()) return;
            int count = viewPager.getAdapter().getCount();
            // With 3 pages, from page 2 the next index is (2 + 1) % 3 = 0, back to the first.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, SCROLL_INTERVAL_MS);
        }
    }
}
