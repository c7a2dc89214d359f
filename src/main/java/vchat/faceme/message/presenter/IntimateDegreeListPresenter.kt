/*
 * Fetches the intimacy list from the server without parameters and shows it in the view. The
 * request runs synchronously in fetchValueSync. On an error, the exception message is shown as a
 * toast after the base handling runs. On success, the list goes to the view only when one is
 * attached.
 */
package vchat.faceme.message.presenter

import com.kevin.core.http.net.RestClient
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import vchat.faceme.message.contract.IntimateDegreeListContract
import vchat.faceme.message.model.UserIntimateDegreeListResponse

internal class IntimateDegreeListPresenter : IntimateDegreeListContract.Presenter() {

    override fun getIntimateDegreeList() {
        exec(object : ExecPresenter.Exec<UserIntimateDegreeListResponse>(0) {
            override fun fetchValueSync(): UserIntimateDegreeListResponse {
                return RestClient.builder().url("/user/userApi/GetIntimateList")
                        .toSyncClient(UserIntimateDegreeListResponse::class.java).request()
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                CommonToast.show(error.message)
            }

            override fun onGetValueSuccessful(t: UserIntimateDegreeListResponse) {
                if (mView == null)
                    return
                // The second argument is always true on this path.
                mView.showIntimateDegreeList(t.list, true)
            }
        })
    }

}
