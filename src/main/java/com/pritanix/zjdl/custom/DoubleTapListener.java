/*
 * Forwards a double tap to the owning view's listener, if one is set.
 */
package com.pritanix.zjdl.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final DoubleTouchView view;

	DoubleTapListener(DoubleTouchView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (view.listener != null) {
			view.listener.onDoubleClick(view);
			// Returning true consumes the gesture; with no listener the default handling applies.
			return true;
		}
		return super.onDoubleTap(e);
	}
}
