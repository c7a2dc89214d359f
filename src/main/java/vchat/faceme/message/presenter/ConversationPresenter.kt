/*
 * Reads and deletes call history through the greenDAO CallHistoryDao. Each row is wrapped with its
 * user for the view. Both jobs run through exec with an Exec object: fetchValueSync does the
 * database work, then the success or error callback reports to the view. Those callbacks use
 * null-safe calls because the view may be detached by then.
 */
package vchat.faceme.message.presenter

import vchat.common.CallHistoryDao
import vchat.common.entity.UserCallHistory
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.LocaleException

/**
 * Call history of the signed-in user, newest first, from the local store.
 */
class ConversationPresenter : ForegroundPresenter<ConversationContract.View>() {

    fun getConversations() {
        exec(object : ExecPresenter.Exec<List<UserCallHistory>>(false) {
            override fun fetchValueSync(): List<UserCallHistory> {
                val dao = storageContext.dbManager.daoSession.callHistoryDao
                // Rows sort by UpdateTime descending. Each row becomes a UserCallHistory holding
                // both the row and the user it links to, so the view needs no second lookup.
                return dao.queryBuilder().orderDesc(CallHistoryDao.Properties.UpdateTime).list().map {
                    val item = UserCallHistory()
                    item.history = it
                    item.user = it.user
                    item
                }
            }

            override fun onGetValueSuccessful(value: List<UserCallHistory>) {
                mView?.onGetCallList(value)
            }

            // The base error handling runs first, then the view is told the load failed.
            override fun onGetValueError(e: LocaleException) {
                super.onGetValueError(e)
                mView?.onFailed()
            }
        })
    }

    /** Deletes one user's call history. */
    fun deleteCallHistory(history: UserCallHistory) {
        exec(object : ExecPresenter.Exec<Boolean>(false) {
            override fun fetchValueSync(): Boolean {
                // Deletes the wrapped history row, not the user. The true result only signals that
                // the delete returned without throwing.
                storageContext.dbManager.daoSession.callHistoryDao.delete(history.history)
                return true
            }

            override fun onGetValueSuccessful(value: Boolean) {
                mView?.onDeleteSuccess()
            }

            // Any exception from the delete reaches here instead of onDeleteSuccess.
            override fun onGetValueError(e: LocaleException) {
                super.onGetValueError(e)
                mView?.onFailed()
            }
        })
    }
}
