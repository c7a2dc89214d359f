package vchat.contacts.widget.pulltozoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import vchat.contacts.R;

/**
 * A scroll view with a header that can be pulled down while the content is at its top; release
 * springs it back. Subclasses make the scroll view, lay out header and content, and move the
 * header; this class follows the pull gesture.
 */
public abstract class PullToSpringbackBase<T extends View> extends LinearLayout {

    /** Told when the header comes into view (true) or leaves it (false). */
    public interface IScrollStateChangedListener {
        void onHeaderStateChanged(boolean top);
    }

    private static final float FRICTION = 2.0f;

    protected T mScrollView;
    protected View headerView;
    protected IScrollStateChangedListener scrollStateListener;
    /** The header starts in view. */
    protected boolean scrollStateActive = true;

    private boolean pullEnabled = true;
    private boolean beingDragged;
    private float initialX;
    private float initialY;
    private final int touchSlop;

    public PullToSpringbackBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScrollView = createScrollView(context, attrs);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
        setupContentLayout(a);
        a.recycle();
    }

    public abstract void setupContentLayout(TypedArray a);

    public abstract void setHeaderView(View view);

    protected abstract T createScrollView(Context context, AttributeSet attrs);

    protected abstract boolean isAtTop();

    /** Moves the header down by the pulled distance (px). */
    protected abstract void updateHeaderOffset(int headerOffset);

    /** Brings the header back after the finger is lifted. */
    protected abstract void springBack();

    public T getScrollView() {
        return mScrollView;
    }

    public boolean isHeaderAttached() {
        return headerView != null;
    }

    public boolean isPullEnabled() {
        return pullEnabled;
    }

    public void setPullEnabled(boolean pullEnabled) {
        this.pullEnabled = pullEnabled;
    }

    public void setStateChangedListener(IScrollStateChangedListener listener) {
        this.scrollStateListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isPullEnabled() || !isHeaderAttached()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                float dx = ev.getX() - initialX;
                // Only a downward pull at the top, steeper than it is wide, belongs to the header.
                if (isAtTop() && dy > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isPullEnabled() || !isHeaderAttached()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isAtTop()) {
                    initialX = ev.getX();
                    initialY = ev.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged || isAtTop()) {
                    beingDragged = true;
                    int offset = Math.round(Math.max(0f, ev.getY() - initialY) / FRICTION);
                    updateHeaderOffset(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    springBack();
                    return true;
                }
                break;
        }
        return false;
    }
}
