/*
 * Lays out one scrolling child to fill the padded area and two round spinners centred across it,
 * and moves the spinners by shifting their tops as kept in currentTargetOffsetTop and
 * currentLoadMoreOffsetTop. onInterceptTouchEvent and onTouchEvent pass moves to startDragging,
 * which uses the child's scroll limits to tell a pull-down from a drag-up. moveSpinner then
 * follows the finger, and finishSpinner decides on release. The package-private fields and methods
 * are the state the helper animations and listeners work on, and from must be set before a move
 * animation starts. While refreshing or loadingMore is true, every touch goes straight to the
 * child.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Pull-to-refresh layout around one scrolling child, with a second spinner at the bottom for
 * load-more. Pulling down at the top of the child shows the top spinner and, past the trigger
 * distance, fires onRefresh; dragging up at the bottom of the child (load-more enabled) brings
 * the bottom spinner in and fires onLoadMore. setRefreshing(false) and setLoadMore(false) take the
 * spinners away. The animations and their listeners are the helper classes of this package.
 */
public class MyRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Sizes in dp, turned into pixels with the display density in the constructor. At density 2
     * the circle is 80 px wide and the trigger distance 128 px.
     */
    private static final int CIRCLE_DIAMETER = 40;          // dp
    private static final int DEFAULT_CIRCLE_TARGET = 64;    // dp
    private static final int CIRCLE_BG_LIGHT = 0xFFFAFAFA;
    /**
     * Alpha of the drawable during a short pull, 76 of 255 or about 30 percent.
     */
    private static final int STARTING_PROGRESS_ALPHA = 76;
    private static final int MAX_ALPHA = 255;
    /**
     * Largest end trim of the arc, as a fraction of a full circle, reached when the pull covers
     * the trigger distance.
     */
    private static final float MAX_PROGRESS_ANGLE = .8f;
    /**
     * Only half the finger's travel counts as pull, so a 200 px drag moves the spinner as a 100 px
     * pull would.
     */
    private static final float DRAG_RATE = .5f;
    private static final int ANIMATE_DURATION = 200;
    private static final int SCALE_DOWN_DURATION = 150;
    private static final int ALPHA_ANIMATION_DURATION = 300;

    /**
     * Created in the constructor and never replaced; each spinner has its own drawable, so the two
     * animate independently.
     */
    ImageView circleView;
    ImageView loadMoreCircleView;
    CircularProgressDrawable progress;
    CircularProgressDrawable loadMoreProgress;

    /**
     * Whether each spinner stands for a running load; either one stops all touch handling.
     */
    boolean refreshing;
    boolean loadingMore;
    /**
     * Whether the current change was started by the gesture (true) or by the public setters
     * (false).
     */
    boolean notifyRefresh;
    boolean notifyLoadMore;
    // Scale mode (the spinner grows while pulled) and a custom start are not offered: both stay false
    boolean scale;
    boolean usingCustomStart;

    OnRefreshListener refreshListener;
    OnLoadMoreListener loadMoreListener;

    /**
     * Top edge of each spinner in pixels from this layout's top; onLayout places the spinners
     * there.
     */
    int currentTargetOffsetTop;
    int currentLoadMoreOffsetTop;
    /**
     * Resting top of the top spinner, one diameter above the top edge.
     */
    int originalOffsetTop;
    /**
     * Top the running move animation starts from; setTargetOffsetTopAndBottom computes from it.
     */
    int from;

    /**
     * Pull distance that triggers a refresh, and also how far below its rest the top spinner stops
     * while refreshing.
     */
    float spinnerFinalOffset;
    float loadMoreSpinnerFinalOffset;
    /**
     * Spinner scale when a slide back starts; only assigned in scale mode.
     */
    float startingScale;

    private View target;
    private boolean loadMoreEnable = true;
    /**
     * Distance a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
    /**
     * Where the finger went down; initialMotionY is the point the pull is measured from once
     * dragging starts.
     */
    private float initialDownY;
    private float initialMotionY;
    private boolean beingDragged;
    /**
     * Id of the pointer being followed, -1 when none.
     */
    private int activePointerId = -1;
    // The alpha goes up to MAX_ALPHA once the pull passes the trigger distance, and back below it
    private boolean fullAlpha;

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // At density 3 the circle is 120 px, so the top spinner rests at -120 and the trigger
        // distance is 192 px.
        int circleDiameter = (int) (CIRCLE_DIAMETER * density);
        spinnerFinalOffset = DEFAULT_CIRCLE_TARGET * density;
        loadMoreSpinnerFinalOffset = spinnerFinalOffset;
        // The top spinner rests just above the top edge; the bottom one below the bottom edge
        originalOffsetTop = currentTargetOffsetTop = -circleDiameter;

        progress = new CircularProgressDrawable(context);
        circleView = createCircleView(context, progress);
        loadMoreProgress = new CircularProgressDrawable(context);
        loadMoreCircleView = createCircleView(context, loadMoreProgress);
        // The spinners are added first, so any child added later by a user of the layout comes
        // after them.
        addView(circleView, circleDiameter, circleDiameter);
        addView(loadMoreCircleView, circleDiameter, circleDiameter);
    }

    private static ImageView createCircleView(Context context, CircularProgressDrawable drawable) {
        // Builds a hidden, light-coloured round view holding the drawable, raised 4 dp so it casts
        // a shadow over the child.
        drawable.setStyle(CircularProgressDrawable.DEFAULT);
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(CIRCLE_BG_LIGHT);
        ImageView view = new ImageView(context);
        view.setBackground(background);
        view.setImageDrawable(drawable);
        ViewCompat.setElevation(view, 4 * context.getResources().getDisplayMetrics().density);
        view.setVisibility(GONE);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    /**
     * Shows or takes away the top spinner. Shown this way, it does not fire onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        // Only a change from not refreshing to refreshing jumps the spinner to its resting place.
        // Every other call, including true while already refreshing, goes to the private version,
        // which ignores a call that changes nothing.
        if (refreshing && !this.refreshing) {
            this.refreshing = true;
            // With the default start the spinner ends spinnerFinalOffset below its rest: at
            // density 2 that is -80 + 128 = 48, so from rest it moves by 48 - (-80) = 128.
            int endTarget = usingCustomStart ? (int) spinnerFinalOffset : (int) (spinnerFinalOffset + originalOffsetTop);
            moveChildTo(endTarget - currentTargetOffsetTop, true);
            notifyRefresh = false;
            startScaleUpAnimation(new RefreshEndListener(this));
        } else {
            setRefreshing(refreshing, false);
        }
    }

    /**
     * Shows or takes away the bottom spinner. Shown this way, it does not fire onLoadMore.
     */
    public void setLoadMore(boolean loadMore) {
        // Not gated by loadMoreEnable, which only stops the drag-up gesture.
        setLoadMore(loadMore, false);
    }

    /**
     * Called by finishSpinner with notify true and by the public setter with notify false. Turning
     * on animates the spinner from wherever the drag left it to its resting place; turning off
     * plays the scale-down animation.
     */
    private void setRefreshing(boolean refreshing, boolean notify) {
        if (this.refreshing != refreshing) {
            notifyRefresh = notify;
            ensureTarget();
            this.refreshing = refreshing;
            if (refreshing) {
                animateOffsetToCorrectPosition(currentTargetOffsetTop, new RefreshEndListener(this));
            } else {
                startScaleDownAnimation(new RefreshEndListener(this));
            }
        }
    }

    private void setLoadMore(boolean loadMore, boolean notify) {
        // A call that does not change the state does nothing, so a second trigger during a load
        // adds no animation.
        if (loadingMore == loadMore) return;
        ensureTarget();
        notifyLoadMore = notify;
        loadingMore = loadMore;
        Animation animation;
        if (loadMore) {
            // The bottom spinner slides up from the bottom edge, its arrow shrinking away
            loadMoreCircleView.setVisibility(VISIBLE);
            setLoadMoreAnimationProgress(1f);
            loadMoreProgress.setArrowEnabled(true);
            loadMoreProgress.setStartEndTrim(0f, MAX_PROGRESS_ANGLE);
            animation = new MoveToPositionAnimation(this);
            animation.setDuration(ANIMATE_DURATION);
            animation.setInterpolator(decelerateInterpolator);
        } else {
            animation = new LoadMoreProgressAnimation(this);
            animation.setDuration(SCALE_DOWN_DURATION);
        }
        animation.setAnimationListener(new LoadMoreEndListener(this));
        // Clearing first drops any animation still running on the bottom spinner before the new
        // one starts.
        loadMoreCircleView.clearAnimation();
        loadMoreCircleView.startAnimation(animation);
    }

    /**
     * Returns the top spinner to its hidden rest and sets the alpha back to full for the next
     * show. With scale false the view moves back to originalOffsetTop: from 48 at density 2, by
     * -80 - 48 = -128.
     */
    void reset() {
        circleView.clearAnimation();
        progress.stop();
        circleView.setVisibility(GONE);
        progress.setAlpha(MAX_ALPHA);
        if (scale) {
            setAnimationProgress(0f);
        } else {
            moveChildTo(originalOffsetTop - currentTargetOffsetTop, true);
        }
    }

    void resetLoadMore() {
        loadMoreCircleView.clearAnimation();
        loadMoreProgress.stop();
        loadMoreCircleView.setVisibility(GONE);
        loadMoreProgress.setAlpha(MAX_ALPHA);
        // Moves the bottom spinner back to the layout's height, where onLayout also parks it while
        // it is hidden.
        moveLoadMoreChildTo(getMeasuredHeight() - currentLoadMoreOffsetTop, true);
    }

    /**
     * Scales the top spinner; 1 is full size and 0 shrinks it to nothing.
     */
    void setAnimationProgress(float progress) {
        circleView.setScaleX(progress);
        circleView.setScaleY(progress);
    }

    void setLoadMoreAnimationProgress(float progress) {
        loadMoreCircleView.setScaleX(progress);
        loadMoreCircleView.setScaleY(progress);
    }

    /**
     * Moves the top spinner from {@code from} back towards its start, by the animation's fraction.
     */
    void setTargetOffsetTopAndBottom(float interpolatedTime) {
        // Starting from 48 with originalOffsetTop -80, at half time the top is 48 + (-128 * 0.5) =
        // -16. The shift is measured from the view's current top, so each frame lands on targetTop
        // whatever the frame before did.
        int targetTop = from + (int) ((originalOffsetTop - from) * interpolatedTime);
        moveChildTo(targetTop - circleView.getTop(), false);
    }

    void moveChildTo(int offset, boolean requiresUpdate) {
        // Brought to the front so the spinner draws over the scrolling child.
        circleView.bringToFront();
        ViewCompat.offsetTopAndBottom(circleView, offset);
        // Counted from the field rather than read from the view, so a move before the first
        // layout is kept too
        currentTargetOffsetTop += offset;
        if (requiresUpdate) invalidate();
    }

    void moveLoadMoreChildTo(int offset, boolean requiresUpdate) {
        loadMoreCircleView.bringToFront();
        ViewCompat.offsetTopAndBottom(loadMoreCircleView, offset);
        currentLoadMoreOffsetTop += offset;
        if (requiresUpdate) invalidate();
    }

    void startScaleDownAnimation(Animation.AnimationListener listener) {
        Animation animation = new ReverseProgressAnimation(this);
        animation.setDuration(SCALE_DOWN_DURATION);
        animation.setAnimationListener(listener);
        // Every animation of the top spinner starts this way, replacing whatever ran on
        // circleView, so the fade, the moves and the scale animations never run together.
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }

    private void startScaleUpAnimation(Animation.AnimationListener listener) {
        // Made visible at full alpha first, because a spinner shown by the public setter has had
        // no drag to show it.
        circleView.setVisibility(VISIBLE);
        progress.setAlpha(MAX_ALPHA);
        Animation animation = new ProgressAnimation(this);
        animation.setDuration(ANIMATE_DURATION);
        animation.setAnimationListener(listener);
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }

    private void startProgressAlphaAnimation(int endAlpha) {
        // Fades from the drawable's current alpha, so a reversal in the middle of a fade goes on
        // from where it is.
        Animation animation = new AlphaFadeAnimation(this, progress.getAlpha(), endAlpha);
        animation.setDuration(ALPHA_ANIMATION_DURATION);
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }

    private void animateOffsetToCorrectPosition(int from, Animation.AnimationListener listener) {
        this.from = from;
        Animation animation = new ScrollToTargetAnimation(this);
        animation.setDuration(ANIMATE_DURATION);
        animation.setInterpolator(decelerateInterpolator);
        animation.setAnimationListener(listener);
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }

    private void animateOffsetToStartPosition(int from, Animation.AnimationListener listener) {
        this.from = from;
        Animation animation;
        // With scale false, the spinner slides back with ScrollToStartAnimation over
        // ANIMATE_DURATION instead of shrinking.
        if (scale) {
            startingScale = circleView.getScaleX();
            animation = new MoveToStartAnimation(this);
            animation.setDuration(SCALE_DOWN_DURATION);
        } else {
            animation = new ScrollToStartAnimation(this);
            animation.setDuration(ANIMATE_DURATION);
            animation.setInterpolator(decelerateInterpolator);
        }
        animation.setAnimationListener(listener);
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }

    private void ensureTarget() {
        // Picks the first child that is neither spinner and keeps it, so a child added or replaced
        // later is not picked up. With no such child, target stays null and the scroll checks
        // report that the child cannot scroll.
        if (target != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != circleView && child != loadMoreCircleView) {
                target = child;
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes the size its parent offers. The child gets exactly that size minus
        // padding, and both spinners get a square of the diameter passed to addView.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int circleSpec = MeasureSpec.makeMeasureSpec(circleView.getLayoutParams().width, MeasureSpec.EXACTLY);
        circleView.measure(circleSpec, circleSpec);
        loadMoreCircleView.measure(circleSpec, circleSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        ensureTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        }
        // While hidden, the bottom spinner waits just below the bottom edge
        if (loadMoreCircleView.getVisibility() == GONE) {
            currentLoadMoreOffsetTop = height;
        }
        // The spinners are centred across the width: with width 1080 and diameter 80 they span 500
        // to 580. Their tops come from the offset fields, so a new layout keeps each spinner where
        // a drag or animation left it.
        int circleWidth = circleView.getMeasuredWidth();
        int circleHeight = circleView.getMeasuredHeight();
        circleView.layout(width / 2 - circleWidth / 2, currentTargetOffsetTop,
                width / 2 + circleWidth / 2, currentTargetOffsetTop + circleHeight);
        loadMoreCircleView.layout(width / 2 - circleWidth / 2, currentLoadMoreOffsetTop,
                width / 2 + circleWidth / 2, currentLoadMoreOffsetTop + circleHeight);
    }

    private boolean canChildScrollUp() {
        // canScrollVertically(-1) is true when the child is not yet at its top.
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        // canScrollVertically(1) is true when the child is not yet at its end.
        return target != null && target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // During a refresh or load-more the child scrolls freely and no new pull can start.
        if (!isEnabled() || refreshing || loadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                // The followed pointer is missing from this event, so nothing is decided.
                if (index < 0) return false;
                startDragging(ev.getY(index));
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = -1;
                break;
        }
        // Events go on to the child until startDragging marks a pull-down; from then on the rest
        // of the gesture comes to onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handling the down event and returning true keeps the rest of a gesture coming here when
        // no child took it.
        if (!isEnabled() || refreshing || loadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) return false;
                float y = ev.getY(index);
                startDragging(y);
                if (beingDragged) {
                    // Pull distance, counted from the point past the slop and halved by DRAG_RATE.
                    float overscrollTop = (y - initialMotionY) * DRAG_RATE;
                    // A finger moved back above that point leaves the spinner where it was and
                    // reports the move as unhandled.
                    if (overscrollTop <= 0) return false;
                    moveSpinner(overscrollTop);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag, or one whose pointer is gone, sends the spinner back
                if (beingDragged) {
                    int index = ev.findPointerIndex(activePointerId);
                    float overscrollTop = ev.getActionMasked() == MotionEvent.ACTION_UP && index >= 0
                            ? (ev.getY(index) - initialMotionY) * DRAG_RATE : 0;
                    finishSpinner(overscrollTop);
                }
                beingDragged = false;
                activePointerId = -1;
                return false;
            }
        }
        return true;
    }

    /**
     * A pull down at the top of the child starts dragging the top spinner. A drag up at the bottom
     * of the child starts load-more at once.
     */
    private void startDragging(float y) {
        float dy = y - initialDownY;
        if (beingDragged) return;
        if (dy > touchSlop && !canChildScrollUp()) {
            // Measuring from the slop point keeps the spinner from jumping: down at 100 with a
            // slop of 16, a move to 120 gives (120 - 116) * 0.5 = 2.
            initialMotionY = initialDownY + touchSlop;
            beingDragged = true;
            fullAlpha = false;
            progress.setAlpha(STARTING_PROGRESS_ALPHA);
        } else if (dy < -touchSlop && loadMoreEnable && !canChildScrollDown()) {
            // Load-more starts with notify true; loadingMore then makes both touch methods ignore
            // the rest of the gesture.
            setLoadMore(true, true);
        }
    }

    private void moveSpinner(float overscrollTop) {
        progress.setArrowEnabled(true);
        // Works out the spinner's place and look from the pull. At density 2 (trigger 128, rest
        // -80) a 64 px pull gives dragPercent 0.5 and a top of -16. A 256 px pull gives
        // dragPercent 1, extra 64 and a top of 112, which longer pulls never pass.
        float dragPercent = Math.min(1f, overscrollTop / spinnerFinalOffset);
        // Past the trigger distance the spinner follows at half the speed, up to half that
        // distance further
        float extra = Math.min(Math.max(overscrollTop - spinnerFinalOffset, 0) / 2, spinnerFinalOffset / 2);
        int targetY = originalOffsetTop + (int) (spinnerFinalOffset * dragPercent + extra);
        if (circleView.getVisibility() != VISIBLE) {
            circleView.setVisibility(VISIBLE);
        }
        if (!scale) {
            setAnimationProgress(1f);
        }
        // The fade starts only when the pull crosses the trigger distance, in either direction,
        // not on every move.
        boolean pastTrigger = overscrollTop >= spinnerFinalOffset;
        if (pastTrigger != fullAlpha) {
            fullAlpha = pastTrigger;
            startProgressAlphaAnimation(pastTrigger ? MAX_ALPHA : STARTING_PROGRESS_ALPHA);
        }
        // As the pull nears the trigger distance, the arc grows to MAX_PROGRESS_ANGLE and the
        // arrow to full size, while the drawable turns from a quarter turn back to a quarter turn
        // forward.
        progress.setStartEndTrim(0f, MAX_PROGRESS_ANGLE * dragPercent);
        progress.setArrowScale(dragPercent);
        progress.setProgressRotation(-0.25f + dragPercent * .5f);
        moveChildTo(targetY - currentTargetOffsetTop, true);
    }

    private void finishSpinner(float overscrollTop) {
        // A release more than the trigger distance past the start begins a refresh with notify
        // true, animated from the spinner's current top.
        if (overscrollTop > spinnerFinalOffset) {
            setRefreshing(true, true);
        } else {
            // Not far enough: the spinner goes back up and shrinks away
            refreshing = false;
            progress.setStartEndTrim(0f, 0f);
            // The slide back starts from the spinner's current top; with scale false it gets a
            // ResetAnimationListener.
            animateOffsetToStartPosition(currentTargetOffsetTop, scale ? null : new ResetAnimationListener(this));
            progress.setArrowEnabled(false);
        }
    }
}
