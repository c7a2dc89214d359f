/*
 * Answers an incoming random match call through the server. Accepting posts the match key, then
 * loads the other user's profile and passes both to the view. Rejecting posts the key and closes
 * the dialog. Each request runs inside execUntilEnd with an error listener that closes the dialog
 * on failure.
 */
package vchat.common.presenter

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.greendao.user.User
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class AccostNotifyDialogPresenter : AccostNotifyDialogContract.Presenter() {

    override fun acceptMatch(matchKey: String, uid: Long) {
        execUntilEnd(true, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                // Only the accept path shows the error message; a failed rejection just closes the
                // dialog.
                CommonToast.show(error.message)
                mView?.dismissDialog()
            }
        }) {
            RestClient.builder().apply {
                this.setUrl("/user/userApi/acceptRandomMatchCall")
                this.addParam("match_key", matchKey)
            }.toSyncClient(BaseResponse::class.java).execute()

            // This runs only after the accept request has returned, so a failed accept never loads
            // the profile.
            val user = RestClient.builder().apply {
                this.setUrl("/user/userApi/getOtherUserInfo")
                this.addParam("slave_id", uid)
            }.toSyncClient(User::class.java).execute()

            // View calls are switched to the main dispatcher instead of being made from the
            // block's own context.
            withContext(ExecPresenter.mainDispatcher) {
                mView?.showAcceptedUser(matchKey, user)
            }
        }
    }

    override fun rejectMatch(matchKey: String) {
        execUntilEnd(true, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.dismissDialog()
            }
        }) {
            RestClient.builder().apply {
                this.setUrl("/user/userApi/refuseRandomMatchCall")
                this.addParam("match_key", matchKey)
            }.toSyncClient(BaseResponse::class.java).execute()

            withContext(ExecPresenter.mainDispatcher) {
                mView?.dismissDialog()
            }
        }
    }
}
