/*
 * Defines the visitor screen's contract: the presenter reloads the list or records a visitor as
 * read. The view then shows the list, an error state or an empty state.
 */
package vchat.common.viewmodel

import vchat.common.greendao.user.Visitor
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface VisitorsContract{

    interface View : ForegroundView {
        fun showVisitors(visitors: List<Visitor>)
        fun showErrorView()
        fun showEmptyView()
    }
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun reload()
        abstract fun readVisitors(visitTime: Long)
    }
}
