/*
 * Lays out the first child as the visible content and the other children as a menu strip beside
 * it, then reveals the strip by scrolling the whole group horizontally. onMeasure sizes the group
 * to the content alone and totals menuWidth. onLayout places the menus to the right of the
 * content, or to its left in right-swipe mode. dispatchTouchEvent drags the scroll during a
 * gesture and, on release, animates open or closed by fling speed or a 40% distance threshold.
 * onInterceptTouchEvent keeps drags, and taps on an open row, away from the children. Two static
 * fields, shared by every instance, track the one open row and refuse a second touch made at the
 * same time.
 */
package vchat.contacts.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import vchat.contacts.R;

/**
 * A {@link ViewGroup} that swipes horizontally and show menus({@link #getChildAt(int) children} except for the first child layout)
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The row most recently opened. smoothOpen sets it and smoothClose or closeIfCached clears it,
     * so a touch on another row can close it first.
     */
    private static SwipeMenuLayout viewCache;
    /**
     * Set on ACTION_DOWN and cleared on UP/CANCEL across all instances, so while one row is being
     * touched a down on any other row is refused.
     */
    private static boolean touchInProgress;

    /**
     * Last raw touch position, reset after each move so every scrollBy applies only the delta
     * since the previous event.
     */
    private final PointF downPoint = new PointF();
    /**
     * Raw position of ACTION_DOWN, kept for the whole gesture so total travel can be compared
     * against touchSlop.
     */
    private final PointF interceptDownPoint = new PointF();
    private int touchSlop;
    private int maxFlingVelocity;
    private boolean hasMoved;
    /**
     * True when this touch began by closing another open row in iOS style. Such a gesture neither
     * scrolls nor settles, and it is intercepted from the children.
     */
    private boolean ignoreTouch;
    /**
     * Stays true until a move passes touchSlop; a tap on the content of an open row closes the row
     * only while this is still true.
     */
    private boolean tapPending = true;
    private boolean leftSwipe;
    private boolean opened;
    private boolean swipeEnabled;
    private boolean iosStyle;
    /**
     * 40% of menuWidth, recomputed on every measure.
     */
    private int swipeThreshold;
    private int activePointerId;
    private SwipeScrollListener scrollListener;
    private VelocityTracker velocityTracker;
    private View contentView;
    /**
     * Sum of the measured widths of the visible children after the first; it is also the scroll
     * limit.
     */
    private int menuWidth;
    private int maxHeight;
    private ValueAnimator closeAnimator;
    private ValueAnimator openAnimator;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void cancelAnimations() {
        if (closeAnimator != null && closeAnimator.isRunning()) {
            closeAnimator.cancel();
        }
        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
    }

    /**
     * Measures MATCH_PARENT children again with an exact height equal to this group's measured
     * height. lp.width is set to the child's measured width for the call and then restored, so
     * each child keeps its width and its layout params end unchanged.
     */
    private void remeasureMatchChildren(int childCount, int widthMS) {
        // remeasure the child in Match parent status
        int parentHMS = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                int tmpWidthSize = layoutParams.width;
                layoutParams.width = child.getMeasuredWidth();
                measureChildWithMargins(child, widthMS, 0, parentHMS, 0);
                layoutParams.width = tmpWidthSize;
            }
        }
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        swipeEnabled = true;
        iosStyle = true;
        leftSwipe = true;
        // Only attributes set in the XML or style are visited; absent ones keep the true defaults
        // assigned above.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ContactsSwipeMenuLayout, defStyleAttr, 0);

        for (int i = 0, count = ta.getIndexCount(); i < count; i++) {
            int index = ta.getIndex(i);
            if (index == R.styleable.ContactsSwipeMenuLayout_swipeEnable) {
                swipeEnabled = ta.getBoolean(index, true);
            } else if (index == R.styleable.ContactsSwipeMenuLayout_ios) {
                iosStyle = ta.getBoolean(index, true);
            } else if (index == R.styleable.ContactsSwipeMenuLayout_leftSwipe) {
                leftSwipe = ta.getBoolean(index, true);
            }
        }

        ta.recycle();
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    /**
     * Snaps this row shut without animation, and only when it is the cached open row.
     */
    public void closeIfCached() {
        if (this == viewCache) {
            cancelAnimations();
            viewCache.scrollTo(0, 0);
            viewCache = null;
        }
    }

    /**
     * Clears viewCache and enables long-clicks on the content again, then animates from the
     * current scroll back to 0 over 300 ms. opened turns false only when the animation ends.
     */
    public void smoothClose() {
        viewCache = null;
        if (contentView != null) {
            contentView.setLongClickable(true);
        }
        cancelAnimations();
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                opened = false;
            }
        });
        closeAnimator.setDuration(300L).start();
    }

    /**
     * Registers this as the open row and disables content long-clicks. It then animates to
     * menuWidth, or to -menuWidth in right-swipe mode, with overshoot. cancelAnimations first
     * stops a running close so the two never contend for scrollX.
     */
    public void smoothOpen() {
        viewCache = this;
        if (contentView != null) {
            contentView.setLongClickable(false);
        }
        cancelAnimations();
        openAnimator = ValueAnimator.ofInt(getScrollX(), leftSwipe ? menuWidth : -menuWidth);
        openAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                opened = true;
            }
        });
        openAnimator.setDuration(300L).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            // Every event goes into the tracker, so the velocity read at release covers the whole
            // gesture.
            trackVelocity(ev);
            final VelocityTracker vt = velocityTracker;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    hasMoved = false;
                    tapPending = true;
                    ignoreTouch = false;

                    // Another row's gesture is still running. Returning false for the down means
                    // the rest of this gesture is not sent to this view.
                    if (touchInProgress) {
                        return false;
                    }
                    touchInProgress = true;

                    downPoint.set(ev.getRawX(), ev.getRawY());
                    interceptDownPoint.set(ev.getRawX(), ev.getRawY());
                    // Touching a different row while one is open closes that row. In iOS style the
                    // touch is then swallowed rather than starting a swipe here.
                    if (viewCache != null) {
                        if (viewCache != this) {
                            viewCache.smoothClose();
                            ignoreTouch = iosStyle;
                        }
                    }
                    activePointerId = ev.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE: {
                    if (ignoreTouch) {
                        return super.dispatchTouchEvent(ev);
                    }
                    // A positive deltaX means the finger moved left, which raises scrollX and
                    // pulls a left-swipe menu into view.
                    float deltaX = downPoint.x - ev.getRawX();
                    // Once the finger moves more than 10 px, or the row is already more than 10 px
                    // open, the parent is asked not to intercept the rest of the gesture.
                    if (Math.abs(deltaX) > 10 || Math.abs(getScrollX()) > 10) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (Math.abs(deltaX) > touchSlop) {
                        tapPending = false;
                    }
                    scrollBy((int) (deltaX), 0);//滑动使用scrollBy
                    // Clamps scrollX to 0..menuWidth for left swipe, or to -menuWidth..0 for right
                    // swipe, so a drag never shows space past the menu.
                    if (leftSwipe) {
                        if (getScrollX() < 0) {
                            scrollTo(0, 0);
                        }
                        if (getScrollX() > menuWidth) {
                            scrollTo(menuWidth, 0);
                        }
                    } else {
                        if (getScrollX() < -menuWidth) {
                            scrollTo(-menuWidth, 0);
                        }
                        if (getScrollX() > 0) {
                            scrollTo(0, 0);
                        }
                    }
                    downPoint.set(ev.getRawX(), ev.getRawY());
                    return super.dispatchTouchEvent(ev);
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Records total horizontal travel beyond touchSlop since the down, which
                    // onInterceptTouchEvent uses to keep the release from reaching a child as a
                    // click.
                    if (Math.abs(ev.getRawX() - interceptDownPoint.x) > touchSlop) {
                        hasMoved = true;
                    }
                    if (!ignoreTouch) {
                        // Velocity is in pixels per second, capped at the system's maximum fling
                        // speed.
                        vt.computeCurrentVelocity(1000, maxFlingVelocity);
                        float vX = vt.getXVelocity(activePointerId);
                        // A fling faster than 1000 px/s is decided by direction. A leftward fling
                        // (vX < -1000) opens a left-swipe menu and closes a right-swipe one, and a
                        // rightward fling does the reverse. onSwiped fires only in the leftward
                        // cases, with 1 for open and 2 for close.
                        if (Math.abs(vX) > 1000) {
                            if (vX < -1000) {
                                if (leftSwipe) {
                                    smoothOpen();
                                    if (scrollListener != null) scrollListener.onSwiped(1);
                                } else {
                                    smoothClose();
                                    if (scrollListener != null) scrollListener.onSwiped(2);
                                }
                            } else {
                                if (leftSwipe) {
                                    smoothClose();
                                } else {
                                    smoothOpen();
                                }
                            }
                        } else {
                            // A slow release is decided by distance. With menuWidth 300 the
                            // threshold is 120, so a release at scrollX 150 opens and one at 90
                            // closes.
                            if (Math.abs(getScrollX()) > swipeThreshold) {
                                smoothOpen();
                            } else {
                                smoothClose();
                            }
                        }
                    }
                    // Runs for both UP and CANCEL, ignored touches included, so the shared touch
                    // lock is released when a gesture this view accepted ends.
                    releaseVelocityTracker();
                    touchInProgress = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, which the measuring code casts to.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the static reference to this row and resets its scroll when it leaves the window.
        closeIfCached();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Once total horizontal travel passes touchSlop, the move is taken from the
                    // children so the drag scrolls this row instead.
                    if (Math.abs(ev.getRawX() - interceptDownPoint.x) > touchSlop) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    // With the row open more than touchSlop, a release over the still-visible
                    // content (x below width minus scrollX, or above -scrollX in right-swipe mode)
                    // is consumed. If no drag happened it also closes the row, so a tap on the
                    // content of an open row closes it instead of clicking.
                    if (leftSwipe) {
                        if (getScrollX() > touchSlop) {
                            if (ev.getX() < getWidth() - getScrollX()) {
                                if (tapPending) {
                                    smoothClose();
                                }
                                return true;
                            }
                        }
                    } else {
                        if (-getScrollX() > touchSlop) {
                            if (ev.getX() > -getScrollX()) {
                                if (tapPending) {
                                    smoothClose();
                                }
                                return true;
                            }
                        }
                    }
                    // Consuming the release after a drag keeps child click listeners from firing
                    // at the end of a swipe.
                    if (hasMoved) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                default:
                    break;
            }
            // A touch that closed another row is kept from every child for its whole length.
            if (ignoreTouch) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int left = getPaddingLeft();
        // In right-swipe mode, right starts at the left padding, so menus stack leftward into
        // negative x and show only when scrollX is negative.
        int right = getPaddingLeft();
        // 布局
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = getChildAt(i);
            if (childView.getVisibility() == GONE) continue;
            // The content child sits at the left padding at its measured size. In left-swipe mode
            // each later child is placed just after the one before it, beyond the group's own
            // width.
            if (i == 0) {
                childView.layout(left, getPaddingTop(),
                    left + childView.getMeasuredWidth(),
                    getPaddingTop() + childView.getMeasuredHeight());
                left += childView.getMeasuredWidth();
            } else {
                if (leftSwipe) {
                    childView.layout(left, getPaddingTop(),
                        left + childView.getMeasuredWidth(),
                        getPaddingTop() + childView.getMeasuredHeight());
                    left += childView.getMeasuredWidth();
                } else {
                    childView.layout(right - childView.getMeasuredWidth(), getPaddingTop(),
                        right, getPaddingTop() + childView.getMeasuredHeight());
                    right -= childView.getMeasuredWidth();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setClickable(true);//令自己可点击，从而获取触摸事件
        int width = 0, height = 0;
        menuWidth = 0;
        maxHeight = 0;
        int childCount = getChildCount();

        // Only when the parent does not fix the height do MATCH_PARENT children need a second
        // pass, since their first height can differ from the final row height.
        final boolean measureMatchParentChildren =
            MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        boolean isNeedMeasureChildHeight = false;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            child.setClickable(true);//令孩子可点击，从而获取触摸事件
            if (child.getVisibility() != GONE) {
                // Measure the child
                measureChild(child, widthMeasureSpec, heightMeasureSpec);

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());//子View最大高度
                if (measureMatchParentChildren && lp.height == LayoutParams.MATCH_PARENT) {
                    isNeedMeasureChildHeight = true;
                }

                // Child 0 sets the group's width and becomes contentView; every later visible
                // child only adds to menuWidth, so menus never widen the group.
                if (i > 0) {
                    menuWidth += child.getMeasuredWidth();
                } else {
                    width = child.getMeasuredWidth();
                    contentView = child;
                }
            }
        }

        width = width + getPaddingLeft() + getPaddingRight();
        // The height is the tallest visible child plus vertical padding, so the content and the
        // menus share one row height.
        height = maxHeight + getPaddingTop() + getPaddingBottom();

        // Report our final dimensions.
        setMeasuredDimension(width, height);

        // Initialize
        swipeThreshold = menuWidth * 4 / 10;//最大滑动距离的4/10

        // remeasure the heightMatch child
        if (isNeedMeasureChildHeight) {
            remeasureMatchChildren(childCount, widthMeasureSpec);
        }
    }

    @Override
    public boolean performLongClick() {
        // A long press is refused while the row is scrolled open by more than touchSlop.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnabled = swipeEnable;
    }

    public void setSwipeScrollListener(SwipeScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface SwipeScrollListener {
        /**
         * direction is 1 when a leftward fling opens a left-swipe menu, and 2 when a leftward
         * fling closes a right-swipe menu.
         */
        void onSwiped(int direction);
    }
}
