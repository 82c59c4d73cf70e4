/*
 * A clickable view that passes every touch event to a GestureDetector built with a
 * DoubleTapListener around this view. The listener set through setOnDoubleClickListener is kept in
 * a package-visible field.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DoubleTouchView extends View {
    private GestureDetector gestureDetector;

    public interface OnDoubleClickListener
    {
        void onDoubleClick(View self);
    }

    OnDoubleClickListener listener;

    public DoubleTouchView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, and the return value comes from the normal View
        // handling.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener)
    {
        this.listener = listener;
    }
    public DoubleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes View.onTouchEvent consume the down event, so the later events of
        // the gesture keep arriving.
        setClickable(true);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }
}
