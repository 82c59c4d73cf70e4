/*
 * A row that opens to show a hidden action area by scrolling sideways, and snaps either open or
 * closed when the finger lifts. The open width comes from the first attribute in the
 * SwipeItemLayout styleable. The opened flag records the snapped state, so close() scrolls only
 * when the row is open, and a new layout closes the row. A listener is told when the row snaps
 * open and on every down or move event.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.pritanix.zjdl.R;

public class SwipeDeleteView extends HorizontalScrollView {
	private boolean opened = false;
	private OnSwipeDeleteListener swipeListener;
	private int maxOffset;

	public interface OnSwipeDeleteListener {
		void onSwipeOpen(View swipeView);

		void onSwipeMoving(View swipeView);
	}

	public SwipeDeleteView(Context context) {
		this(context, null);
	}

	public SwipeDeleteView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SwipeItemLayout);
		// The scroll width at which the row counts as fully open; with the default of 0, any
		// scroll to the right snaps open.
		maxOffset = attributes.getDimensionPixelOffset(0, 0);
		attributes.recycle();
		setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
		setHorizontalScrollBarEnabled(false);
	}

	private void settle() {
		int scrollX = getScrollX();
		// The row snaps to whichever end is nearer: with maxOffset 160, a scrollX of 81 opens the
		// row and 80 closes it.
		if (scrollX > maxOffset / 2) {
			smoothScrollTo(maxOffset, 0);
			// The listener is told each time the row settles open, even if it was already open.
			if (swipeListener != null) {
				swipeListener.onSwipeOpen(this);
			}
			opened = true;
		} else {
			smoothScrollTo(0, 0);
			opened = false;
		}
	}

	public void close() {
		if (!opened)
			return;
		smoothScrollTo(0, 0);
		opened = false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// A changed layout resets the row to closed.
		if (changed) {
			close();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			// super is not called here, so the scroll view's own up handling does not run and
			// smoothScrollTo sets the final position.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				settle();
				return true;
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// onSwipeMoving fires on every down and move event, before the scroll view handles
				// the event.
				if (swipeListener != null) {
					swipeListener.onSwipeMoving(this);
				}
				return super.onTouchEvent(ev);
		}

		return super.onTouchEvent(ev);
	}

	public void setOnSwipeDeleteListener(OnSwipeDeleteListener listener) {
		swipeListener = listener;
	}
}
