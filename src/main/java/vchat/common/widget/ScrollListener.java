package vchat.common.widget;

/**
 * Scroll state that HeaderViewPager and ContactsRecyclerView report to their host.
 */
public interface ScrollListener {
    /** Whether the current page's list is at its start. */
    void onStartStateChanged(boolean ready);

    void onScrollYChanged(int scrollY);

    void onReachTop(boolean top);
}
