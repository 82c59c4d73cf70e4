/*
 * A text view that counts down whole seconds after startCountdown() and stays disabled until the
 * count ends. The view posts itself as a Runnable once a second, and at the end it restores the
 * text it had when constructed. setTimeCount changes the length of the next countdown only.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimeTextView extends TextView implements Runnable {
	private int totalSeconds = 60, remainingSeconds = 0;
	private String originalText;

	public TimeTextView(Context context) {
		this(context, null);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The text from construction, such as the layout's text, is the text restored after each
		// countdown.
		originalText = getText().toString();
	}

	/**
	 * With the default of 60, the view shows "60s" at once and then "59s" … "1s"; the 60th tick,
	 * about 60 s after the start, restores the original text.
	 */
	public void startCountdown() {
		remainingSeconds = totalSeconds;
		setText(remainingSeconds + "s");
		setEnabled(false);
		setClickable(false);
		postDelayed(this, 1000);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing the pending tick stops the countdown from running on after the view is
		// detached.
		removeCallbacks(this);
	}

	@Override
	public void run() {
		// Decrements before testing, so "0s" is never shown.
		if (--remainingSeconds > 0) {
			setText(remainingSeconds + "s");
			postDelayed(this, 1000);
		} else {
			setEnabled(true);
			setClickable(true);
			setText(originalText);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}

	public void setTimeCount(int timeCount) {
		this.totalSeconds = timeCount;
	}
}
