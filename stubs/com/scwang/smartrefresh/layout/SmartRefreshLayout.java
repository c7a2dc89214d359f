/*
 * Stand-in for SmartRefreshLayout 1.1.x, com.scwang.smartrefresh.layout.SmartRefreshLayout (the 1.x
 * package is served by no registry; the served 2.x kernel's overloads clash with these 1.x
 * listener types for Java lambdas, so this is a small layout of its own): holds its content view,
 * lets the user pull it down to refresh or up (or scroll to the end) to load more, shows a spinner
 * meanwhile, and calls the listeners.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A pull moves the content by half the finger's travel, and on release the content snaps back
 * while a small spinner shows. The library instead keeps its header or footer open beside the
 * content until the refresh or load is finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private int state = STATE_NONE;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private View content;
    private ProgressBar header;
    private ProgressBar footer;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureIndicators();
    }

    private void ensureIndicators() {
        if (header != null) {
            return;
        }
        for (int i = 0; i < getChildCount() && content == null; i++) {
            content = getChildAt(i);
        }
        int size = triggerDistance / 2;
        header = new ProgressBar(getContext());
        header.setIndeterminate(true);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(getContext());
        footer.setIndeterminate(true);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        if (content != null) {
            View target = scrollTarget(content);
            target.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y != oldY && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    autoLoadMoreAtEnd();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureIndicators();
    }

    /** The view that scrolls: the content itself, or the first list or scroll view inside it. */
    private static View scrollTarget(View view) {
        if (isScrollable(view) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = scrollTarget(group.getChildAt(i));
            if (isScrollable(found)) {
                return found;
            }
        }
        return view;
    }

    private static boolean isScrollable(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView;
    }

    private boolean canPullDown() {
        return enableRefresh && content != null && !scrollTarget(content).canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreAllowed() && content != null && !scrollTarget(content).canScrollVertically(1);
    }

    private boolean loadMoreAllowed() {
        return enableLoadMore && !noMoreData;
    }

    // ---- touch: pull down to refresh, pull up to load more

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_NONE || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    state = STATE_PULL_DOWN;
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    state = STATE_PULL_UP;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_PULL_DOWN && state != STATE_PULL_UP) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = state == STATE_PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                content.setTranslationY(offset / 2);
                return true;
            case MotionEvent.ACTION_UP:
                boolean pulledFarEnough = Math.abs(content.getTranslationY()) >= triggerDistance / 2f;
                int pulled = state;
                state = STATE_NONE;
                content.setTranslationY(0);
                if (pulledFarEnough && pulled == STATE_PULL_DOWN) {
                    startRefresh();
                } else if (pulledFarEnough && pulled == STATE_PULL_UP) {
                    startLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                state = STATE_NONE;
                content.setTranslationY(0);
                return true;
            default:
                return true;
        }
    }

    private void autoLoadMoreAtEnd() {
        if (state == STATE_NONE && loadMoreAllowed()) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        // like the library, the listener is told once the header is out, after the current call
        handler.post(() -> {
            if (state == STATE_REFRESHING && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        handler.post(() -> {
            if (state == STATE_LOADING && loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        });
    }

    // ---- RefreshLayout

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load more on, unless setEnableLoadMore chose otherwise. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        if (header != null) {
            header.setVisibility(GONE);
        }
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = () -> {
            if (state == STATE_LOADING) {
                state = STATE_NONE;
            }
            if (footer != null) {
                footer.setVisibility(GONE);
            }
            if (noMoreData) {
                this.noMoreData = true;
            }
        };
        if (delayed > 0) {
            handler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }
}
