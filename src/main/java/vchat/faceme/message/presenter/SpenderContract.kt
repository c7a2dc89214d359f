/*
 * Declares the contract between a spender screen and its presenter. The view extends
 * ForegroundView and adds callbacks for the list, banner, read-state, deletion and unread-count
 * results. The presenter extends ForegroundPresenter bound to this view and declares the
 * operations that trigger those callbacks.
 */
package vchat.faceme.message.presenter

import vchat.common.entity.KBanner
import vchat.common.entity.UserPayNotification
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface SpenderContract {
    interface View: ForegroundView {
        /**
         * These redeclare the ForegroundView callbacks with a nullable Exec argument.
         */
        override fun onExecStart(exec: ExecPresenter.Exec<*>?)
        override fun onExecEnd(exec: ExecPresenter.Exec<*>?)
        fun onGetCallList(callList: List<UserPayNotification>?)
        fun onFailed()
        /**
         * position lets the view update the row that setRead named.
         */
        fun onSetReadSuccess(position: Int)
        fun onSetAllReadSuccess()
        fun onDeleteSuccess()
        fun onGetBannerList(bannerList: List<KBanner>)
        fun onGetUnReadCounts(counts: Int)

    }
    abstract class Presenter: ForegroundPresenter<View>() {
        abstract fun getList()
        abstract fun remove(id: Long?)
        /**
         * The position is carried alongside the id so it can be returned through onSetReadSuccess.
         */
        abstract fun setRead(id: Long?, position: Int)
        abstract fun setAllRead()
        abstract fun getBannerList()
        abstract fun queryUnreadCounts()
    }
}
