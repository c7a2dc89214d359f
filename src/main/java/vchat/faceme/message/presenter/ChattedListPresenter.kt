/*
 * Requests one page of a user's chat list from the server and hands it to the view. The request is
 * built and run synchronously inside fetchValueSync, and the outcome arrives through one of the
 * two callbacks. On success, the third argument of showChattedList is true only when the page is
 * empty. On error, the view receives a null list.
 */
package vchat.faceme.message.presenter

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.faceme.message.contract.ChattedListContract
import vchat.faceme.message.model.ChattedListResponse

class ChattedListPresenter : ChattedListContract.Presenter() {

    override fun getChattedList(userId: Long, page: Int, pageSize: Int) {
        exec(object : ExecPresenter.Exec<ChattedListResponse>(0) {
            override fun fetchValueSync(): ChattedListResponse {
                val params = HashMap<String, Any>()
                // The caller supplies all three values, so paging state is kept outside this
                // presenter.
                params["user_id"] = userId
                params["page"] = page
                params["page_size"] = pageSize
                return RestClient.builder().url("/user/userApi/userChatList").setParams(params)
                        .toSyncClient(ChattedListResponse::class.java).request()
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                LogUtil.e(TAG, error.message)
                // Safe call, because the view may already be detached when the error arrives; both
                // flags are false here, so an error is not reported as an empty list.
                mView?.showChattedList(null, false, false)
            }

            override fun onGetValueSuccessful(t: ChattedListResponse) {
                if (mView == null) {
                    return
                }
                // For example, an empty page gives showChattedList(list, false, true), and a page
                // of 3 items gives (list, false, false). The second flag is false in every case.
                if (t.list.size == 0)
                    mView.showChattedList(t.list, false, true)
                else
                    mView.showChattedList(t.list, false, false)
            }
        })
    }

    companion object {
        private const val TAG = "ChattedListPresenter"
    }
}
