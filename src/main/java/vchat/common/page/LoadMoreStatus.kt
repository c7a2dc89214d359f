package vchat.common.page

/**
 * The load-more footer's state in a paged list.
 */
interface LoadMoreStatus {
    fun hasMore(): Boolean
}
