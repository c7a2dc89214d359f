/*
 * Base for female home fragments: it builds a fresh HomePresenter and gives every
 * HomeContract.View callback it overrides an empty body. Subclasses then override only the
 * callbacks they need. onEmpty and onComplete are plain members with no override, and they also do
 * nothing here.
 */
package vchat.contacts.home.female

import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.im.bean.DisplayMessage
import vchat.common.mvp.ForegroundFragment
import vchat.contacts.main.HomeContract
import vchat.contacts.main.HomePresenter

abstract class FemaleHomeBaseFragment : ForegroundFragment<HomePresenter>(),
    HomeContract.View {
    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    /**
     * Only delegates to the superclass, so teardown is exactly ForegroundFragment's.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onEmpty() {
    }

    override fun onError() {
    }

    override fun onStatusUpdated(i: Int) {
    }

    /**
     * Ignores the list, whether null or not, and both remaining counters.
     */
    override fun onOnlineUsersLoaded(
        list: List<OnlineUser>?,
        remainAccostTimes: Int,
        remainColdTime: Long
    ) {
    }

    override fun showGiftRoll(gifts: ArrayList<GiftBroadCast>?, rollContent: String, ontvContent: String) {
    }

    override fun onListRefreshed() {
    }

    fun onComplete() {
    }

    override fun onTimeUpdated(time: String) {
    }


    override fun onMessagesReceived(messages: ArrayList<DisplayMessage>) {
    }

    override fun onMasterActive(data: MasterActiveData) {
    }

    override fun onMcnActive(mcnActive: McnEnterActiveResponse) {
    }


    override fun onCountUpdated(i: Int) {
    }

    /**
     * A null task is accepted and, like any other, ignored here.
     */
    override fun onFemaleTask(femaleTaskData: FemaleTaskData?) {
    }
}
