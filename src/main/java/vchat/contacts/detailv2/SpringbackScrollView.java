/*
 * Pull-to-springback scroll container whose NestedScrollView holds a RelativeLayout with a header
 * FrameLayout on top and a content view placed below it, overlapping the header by 42dp. While
 * scrolling, the header is shifted with parallax and a listener is told when the header leaves or
 * re-enters view. The inner scroll view takes upward nested scrolls until the header and the info
 * block are scrolled away. Pull offsets set the header's top margin, and springBack animates that
 * margin back to zero. headerHeight is captured at the first layout that finds a header and is
 * then handed to the inner view.
 */
package vchat.contacts.detailv2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.kevin.core.app.KlCore;

import vchat.common.util.DisplayUtil;
import vchat.common.util.ScreenUtil;
import vchat.contacts.R;
import vchat.contacts.widget.pulltozoomview.PullToSpringbackBase;

public class SpringbackScrollView extends PullToSpringbackBase<NestedScrollView> {
    /**
     * Inner scroll view that passes mostly-horizontal drags on to its children and consumes upward
     * nested scrolls from children until scrollRange is reached.
     */
    protected static class InternalScrollView extends NestedScrollView {
        private View simpleInfoView;
        private float totalDy;
        private float lastX;
        private float lastY;
        private float totalDx;
        private OnScrollViewChangedListener mScrollViewChangedListener;
        private int headerHeight;
        /**
         * Used in place of the info view's height when no view with that id exists.
         */
        private final int defaultInfoHeight = ScreenUtil.dp2pxContext(KlCore.getContext(), 156);
        private int scrollRange;

        public InternalScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts with fresh totals.
                    totalDx = totalDy = 0;
                    lastX = ev.getX();
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float xDiff = Math.abs(ev.getX() - lastX);
                    final float yDiff = Math.abs(ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                    // Totals grow from the absolute step sizes; for example, moves of (10,3) then
                    // (8,4) give 18 against 7, so the gesture is not intercepted.
                    totalDx += xDiff;
                    totalDy += yDiff;
                    // Mostly horizontal gestures are left to the children
                    if (totalDx > totalDy) {
                        return false;
                    }
            }
            // Otherwise NestedScrollView's own drag detection decides.
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // The lookup is repeated on each layout until the view is found, then kept.
            if (simpleInfoView == null) {
                simpleInfoView = findViewById(R.id.contacts_simple_info_view);
            }
            // For example, a headerHeight of 470 and an info view 400 tall give a range of 870
            // pixels that this view scrolls before children get upward scrolls.
            scrollRange =  headerHeight + (simpleInfoView == null ? defaultInfoHeight :  simpleInfoView.getHeight());

        }

        /**
         * Downward scrolls and dx are never consumed here, so the child handles them.
         */
        @Override
        public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            // Scroll this view first on upward scrolls until the header area is gone
            boolean hiddenTopBar = dy > 0 && getScrollY() < scrollRange;
            if (hiddenTopBar) {
                int oldScrollY = getScrollY();
                scrollBy(0, dy);
                // Claims only what scrollBy actually moved, which may be less near the range end.
                consumed[1] = getScrollY() - oldScrollY;
            }
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (mScrollViewChangedListener != null) {
                mScrollViewChangedListener.onScrollViewChanged(l, t, oldl, oldt);
            }
        }

        public void setHeaderHeight(int headerHeight) {
            // Subtracts the status bar and 86dp from the full header; for example, 800 − 72 − 258
            // (86dp at density 3) = 470.
            this.headerHeight = headerHeight - ScreenUtil.getStatusBarHeight(getContext()) - ScreenUtil.dp2pxContext(KlCore.getContext(), 86);
        }

        public void setOnScrollViewChangedListener(OnScrollViewChangedListener onScrollViewChangedListener) {
            mScrollViewChangedListener = onScrollViewChangedListener;
        }
    }

    /**
     * Frame loop that repeatedly posts itself on the view's queue and shrinks the header's top
     * margin linearly over duration milliseconds.
     */
    class ScalingRunnable implements Runnable {
        private long startTime;
        private int startMargin;
        private int duration;
        private boolean finished = true;

        public void stop() {
            finished = true;
        }

        public boolean isFinished() {
            return finished;
        }

        /**
         * Ignored when there is no header; otherwise it records the current top margin as the
         * animation's start value.
         */
        public void start(int duration) {
            if (headerView != null) {
                startTime = SystemClock.elapsedRealtime();
                this.duration = duration;
                this.startMargin = headerLayoutParams == null ? 0 : headerLayoutParams.topMargin;
                finished = false;
                post(this);
            }
        }

        @Override
        public void run() {
            if (headerLayoutParams != null && !finished && startMargin > 0) {
                // Linearly shrinks the header's top margin back to zero
                float deltaRatio = (float) (SystemClock.elapsedRealtime() - startTime) / duration;
                if (deltaRatio <= 1.0f) {
                    headerLayoutParams.topMargin = (int) ((1.0f - deltaRatio) * (float) startMargin);
                    headerContainer.setLayoutParams(headerLayoutParams);
                    post(this);
                } else {
                    // Once the ratio passes 1 the margin snaps to exactly 0 rather than going
                    // negative.
                    headerLayoutParams.topMargin = 0;
                    headerContainer.setLayoutParams(headerLayoutParams);
                    finished = true;
                }
            }
        }
    }

    protected interface OnScrollViewChangedListener {
        void onScrollViewChanged(int l, int t, int oldl, int oldt);
    }

    private RelativeLayout rootLayout;
    private FrameLayout headerContainer;
    private View scrollContentView;

    /**
     * Zero means not yet measured; onLayout sets it once and does not update it afterwards.
     */
    private int headerHeight;

    private ViewGroup.MarginLayoutParams headerLayoutParams;

    private final ScalingRunnable scalingRunnable = new ScalingRunnable();

    public SpringbackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);


        ((InternalScrollView) mScrollView)
                .setOnScrollViewChangedListener(new OnScrollViewChangedListener() {

                    @Override
                    public void onScrollViewChanged(int l, int t, int oldl, int oldt) {
                        // When the top margin is 0 the header's bottom equals headerHeight, so the
                        // value is the scroll offset; a pull margin m lowers it by m.
                        final float scrollY = headerHeight
                                - headerContainer.getBottom()
                                + mScrollView.getScrollY();
                        if (isHeaderAttached()) {
                            if (isPullEnabled()) {
                                // Parallax: the header moves slower than the content
                                if (scrollY > 0.0f && scrollY < headerHeight) {
                                    // A negative scrollTo moves the header's contents down;
                                    // scrolled 200 pixels, the header shifts by 130 while the
                                    // content moves 200.
                                    headerContainer.scrollTo(0, -(int) (scrollY * 0.65d));
                                } else if (headerContainer.getScrollY() != 0) {
                                    headerContainer.scrollTo(0, 0);
                                }
                            }
                        }
                        // The listener fires only on changes: true while part of the header is
                        // visible, false once scrollY reaches headerHeight.
                        if (scrollStateListener != null) {
                            if (scrollY >= headerHeight) {
                                if (scrollStateActive) {
                                    scrollStateListener.onHeaderStateChanged(false);
                                    scrollStateActive = false;
                                }
                            } else if (!scrollStateActive) {
                                scrollStateListener.onHeaderStateChanged(true);
                                scrollStateActive = true;
                            }
                        }
                    }
                });
    }

    /**
     * Replaces whatever the container holds with the current headerView.
     */
    private void reattachHeaderView() {
        if (headerContainer != null) {
            headerContainer.removeAllViews();
            if (headerView != null) {
                headerContainer.addView(headerView);
            }
        }
    }

    @Override
    public void setupContentLayout(TypedArray a) {

        rootLayout = new RelativeLayout(getContext());

        // headerView may still be null here; setHeaderView later fills the container through
        // reattachHeaderView.
        headerContainer = new FrameLayout(getContext());
        if (headerView != null) {
            headerContainer.addView(headerView);
        }


        headerContainer.setId(R.id.contacts_detail_header_container);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(headerContainer, lp);

        // The contentView attribute is optional; 0 means no content is inflated.
        int scrollViewResId = a.getResourceId(
                R.styleable.PullToZoomView_contentView, 0);
        if (scrollViewResId > 0) {
            this.scrollContentView = LayoutInflater.from(getContext()).inflate(scrollViewResId, null, false);
            if (scrollContentView != null) {
                setScrollContentView(scrollContentView);
            }
        }

        mScrollView.addView(rootLayout);

        // RelativeLayout converts the plain LayoutParams when the view is added, so the stored
        // params support margins and are the same object that the later margin updates modify.
        headerLayoutParams = (ViewGroup.MarginLayoutParams) headerContainer
                .getLayoutParams();
    }

    @Override
    protected boolean isAtTop() {
        // True only at scroll offset 0.
        return mScrollView.getScrollY() == 0;
    }

    @Override
    protected NestedScrollView createScrollView(Context context, AttributeSet attrs) {
        return new InternalScrollView(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The measurement is skipped until a header is present, so the value passed to the inner
        // view is based on real content.
        if (headerHeight == 0 && headerView != null) {
            headerHeight = headerContainer.getHeight();
            ((InternalScrollView) mScrollView).setHeaderHeight(headerHeight);
        }
    }

    @Override
    protected void springBack() {
        // The header's pulled margin returns to 0 over 240 ms.
        scalingRunnable.start(240);
    }

    @Override
    public void setHeaderView(View view) {
        if (view != null) {
            headerView = view;
            reattachHeaderView();
        }
    }

    @Override
    protected void updateHeaderOffset(int headerOffset) {
        // A new pull cancels a running spring-back so the two do not both set the margin.
        if (scalingRunnable != null && !scalingRunnable.isFinished()) {
            scalingRunnable.stop();
        }

        if (headerLayoutParams != null) {
            // abs makes negative offsets push the header down as well.
            headerLayoutParams.topMargin = Math.abs(headerOffset);
            headerContainer.setLayoutParams(headerLayoutParams);
        }
    }

    public void setScrollContentView(View view) {
        if (view != null) {
            if (scrollContentView != null) {
                // Only one content view is kept; the previous one is removed first.
                rootLayout.removeView(scrollContentView);
            }
            scrollContentView = view;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, headerContainer.getId());
            // The negative margin pulls the content 42dp up over the bottom of the header.
            lp.topMargin = -DisplayUtil.dip2px(KlCore.getContext(), 42);
            rootLayout.addView(scrollContentView, lp);
        }
    }
}
