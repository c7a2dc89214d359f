/*
 * Drives the task dialog with two requests. getOperationList fetches the user options list and
 * keeps the jump URL of the entry with a fixed title in jumpUrl. signIn posts a sign-in request
 * and then notifies the view on mainDispatcher. Both run synchronously inside execUntilEnd blocks.
 */
package vchat.faceme.presenter

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.account.login.bean.MineOperationResponse
import vchat.common.mvp.LocaleException
import vchat.faceme.contract.TaskDialogContract

class TaskDialogPresenter : TaskDialogContract.Presenter() {
    /**
     * Stays empty until getOperationList finds a matching entry. A match whose jump_url is null
     * also sets it back to empty.
     */
    var jumpUrl: String = ""

    override fun getOperationList() {
        execUntilEnd(true, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                //no need process
            }
        }) {
            val restClient = RestClient.builder()
            restClient.setUrl("/user/userApi/userOptions")

            val response = (restClient.toSyncClient(MineOperationResponse::class.java)
                .execute() as MineOperationResponse?)
            // Only the first item whose title equals the fixed label is used. A null response or
            // list leaves jumpUrl as it was.
            response?.getVerticalList()?.let {
                for (item in it) {
                    if ("任务中心" == item.title) {
                        jumpUrl = item.jump_url ?: ""
                        break
                    }
                }
            }
        }
    }

    override fun signIn(signDiamond: Int) {
        execUntilEnd(true, object : DefaultCoroutineScopeExcetionListener() {}) {
            val clientBuilder = RestClient.builder()

            clientBuilder.setUrl("/user/userApi/UserDoSign")

            clientBuilder.toSyncClient(BaseResponse::class.java).execute()
            // The view is told only after execute returns, and the response body is not inspected.
            // The signDiamond argument is passed straight back to the view.
            withContext(mainDispatcher) {
                mView?.onSignInSuccess(signDiamond)
            }
        }
    }
}
