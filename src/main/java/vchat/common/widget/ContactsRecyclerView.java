/*
 * Reports drag movement to a ScrollListener: on every ACTION_MOVE it passes the current scroll Y
 * and whether the list sits at its first item. After that, normal RecyclerView touch handling
 * runs. The layout manager must be a LinearLayoutManager, because it is cast without a check.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ContactsRecyclerView extends RecyclerView {

    private static final String className = ContactsRecyclerView.class.getName();
    private ScrollListener scrollListener;

    public ContactsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (scrollListener != null) {
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) getLayoutManager();
                // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible, which the
                // branch below treats as not at the top.
                int top = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                scrollListener.onScrollYChanged(getScrollY());
                // At top when the list has no children or item 0 is fully visible; otherwise not
                // at top.
                if (getChildAt(0) != null && top != 0) {
                    scrollListener.onReachTop(false);
                } else {
                    event.getRawY();
                    scrollListener.onReachTop(true);
                }
            }
        }
        boolean result = super.onTouchEvent(event);
        // Runs after RecyclerView handles the event and clears any earlier request to block
        // parents. This lets an enclosing container still intercept later events of the gesture.
        requestDisallowInterceptTouchEvent(false);
        return result;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ContactsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
