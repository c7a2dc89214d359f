/*
 * Contract for the paged list of users chatted with. The presenter asks for one page by user, page
 * number and size. The view gets the items, a success flag and an end-of-data flag.
 */
package vchat.faceme.message.contract

import vchat.common.entity.response.ChattedItem
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Describe: 聊过的用户列表
 */
interface ChattedListContract {

    interface View : ForegroundView {
        fun showChattedList(list: List<ChattedItem>?, success: Boolean, noMoreData: Boolean)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun getChattedList(userId: Long, page: Int, pageSize: Int)
    }
}
