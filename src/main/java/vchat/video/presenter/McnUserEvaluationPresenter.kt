/*
 * Backs the MCN user evaluation screen: it loads impression tags and submits one for a user. Both
 * methods build a blocking REST call inside an ExecPresenter.Exec. Its callbacks then report the
 * result, or a failure, to mView when a view is attached.
 */
package vchat.video.presenter

import com.kevin.core.http.net.RestClient
import vchat.common.entity.TagResponse
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.video.contract.McnUserEvaluationContract

class McnUserEvaluationPresenter : McnUserEvaluationContract.Presenter() {
    override fun loadImpressionTags() {
        exec(object : ExecPresenter.Exec<TagResponse?>(false) {
            override fun fetchValueSync(): TagResponse? {
                return RestClient.builder().apply {
                    setUrl("/user/userApi/GetImpressionTags")
                    // Type 2 is sent here, where the host screen sends type 1.
                    addParam("type", 2)
                }.toSyncClient(TagResponse::class.java).execute()
            }

            override fun onGetValueSuccessful(response: TagResponse?) {
                mView?.onTagsLoaded(response)
            }

        })
    }


    /**
     * Unlike the host presenter, tag and toUserId may be null here and go to addParam without a
     * check.
     */
    override fun setImpressionTag(tag: String?, toUserId: Long?) {
        exec(object : ExecPresenter.Exec<String?>(false) {
            override fun onGetValueError(error: LocaleException) {
                // The base error handling runs before the view is told of the failure.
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

            // Only success is reported; the returned string is not used.
            override fun onGetValueSuccessful(e: String?) {
                mView?.onSuccess()
            }
        })
    }


}
