/*
 * Defines the callbacks a home-list page receives from its presenter, plus a Presenter base bound
 * to that View type. Because every callback has an empty body, a view such as ActiveUserFragment
 * overrides only the ones it uses.
 */
package vchat.contacts.main

import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.im.bean.DisplayMessage
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.contacts.home.female.FemaleTaskData

interface HomeContract {
    /**
     * Every callback has an empty default; each page overrides the ones it shows.
     */
    interface View : ForegroundView {
        fun onStatusUpdated(status: Int) {}
        fun onCountUpdated(count: Int) {}
        fun onFemaleTask(data: FemaleTaskData?) {}

        fun onTaskUpdated() {}

        /**
         * ActiveUserFragment treats null users like an empty page.
         */
        fun onOnlineUsersLoaded(
            users: List<OnlineUser>?,
            remainAccostTimes: Int,
            remainColdTime: Long
        ) {}

        fun onTimeUpdated(formatTime: String) {}

        fun onMessagesReceived(results: ArrayList<DisplayMessage>) {}

        fun onMessagesCleared() {}

        fun onListRefreshed() {}

        fun onMasterActive(data: MasterActiveData) {}

        fun showGiftRoll(
            list: ArrayList<GiftBroadCast>?,
            rollContent: String,
            ontvContent: String
        ) {}

        /**
         * Raised when a load fails; ActiveUserFragment uses it to roll back its page counter and
         * stop the refresh indicators.
         */
        fun onError() {}
        fun onMcnActive(mcnActive: McnEnterActiveResponse) {}

        /** position is the row whose user was just accosted. */
        fun onAccostSuccess(position: Int) {}

        fun showAccostLimitDialog() {}

        fun showMatchEntrance() {}

        /** remainTime in milliseconds until the match entrance opens again. */
        fun updateMatchCountDown(remainTime: Int) {}

        fun onCountDownFinished() {}
    }

    /**
     * Any presenter for these pages extends this, so its view is typed as HomeContract.View.
     */
    abstract class Presenter : ForegroundPresenter<View>()

}
