/*
 * Backs the host evaluation screen: it loads impression tags, loads a recommended MCN user for
 * paid users, submits a chosen impression tag and reads VIP info. Each method hands a blocking
 * REST or manager call to exec and passes the result to mView, which may be null and is skipped
 * then. Exec objects split the work into fetchValueSync and success or error callbacks. The exec
 * lambdas instead switch to ExecPresenter.mainDispatcher themselves before touching the view.
 */
package vchat.video.presenter

import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.TagResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.video.contract.HostEvaluationContract

class HostEvaluationPresenter : HostEvaluationContract.Presenter() {

    override fun loadImpressionTags() {
        exec(object : ExecPresenter.Exec<TagResponse?>(false) {
            override fun fetchValueSync(): TagResponse? {
                return RestClient.builder().apply {
                    setUrl("/user/userApi/GetImpressionTags")
                    // Type 1 is sent here, while McnUserEvaluationPresenter asks the same endpoint
                    // with type 2.
                    addParam("type", 1)
                }.toSyncClient(TagResponse::class.java).execute()
            }

            override fun onGetValueSuccessful(response: TagResponse?) {
                mView?.showTags(response)
            }

        })
    }

    override fun loadPaidUserRecMcn() {
        exec(false) {
            val urlParams = RestClient.builder().apply { setUrl("/user/userApi/GetPaidUserRecMcn") }
            // execute blocks inside the exec block, so the view update below starts only after the
            // request has returned.
            val mcnUserInfo = urlParams.toSyncClient(RecommendMcnUserInfo::class.java).execute()
            // deliver the result on the main thread
            withContext(ExecPresenter.mainDispatcher) {
                mView?.showMcnUserInfo(mcnUserInfo)
            }
        }

    }

    override fun setImpressionTag(tag: String, toUserId: Long) {
        exec(object : ExecPresenter.Exec<String?>(false) {
            override fun onGetValueError(error: LocaleException) {
                // Base error handling runs first, then the view only learns that the call failed,
                // with no error details.
                super.onGetValueError(error)
                mView?.onError()
            }

            override fun fetchValueSync(): String? {
                return RestClient.builder().apply {
                    setUrl("/user/userApi/SetImpressionTag")
                    addParam("tag", tag)
                    addParam("to_user_id", toUserId)
                }.toSyncClient(String::class.java).execute()
            }

            // The response string is ignored, so any successful call counts as saved.
            override fun onGetValueSuccessful(e: String?) {
                mView?.onSuccess()
            }
        })

    }

    override fun getVipInfo() {
        exec(false) {
            // The VIP info is read outside the main dispatcher and passed to the view as returned.
            val vipInfo = VipManager.instance.getVipInfoSafe()
            // deliver the result on the main thread
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onGetVipInfo(vipInfo)
            }
        }
    }
}
