/*
 * Declares the contract for the post-call evaluation screen: the presenter's load and submit
 * operations report their results back through the View callbacks, which HostEvaluationActivity
 * implements.
 */
package vchat.video.contract

import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.TagResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface HostEvaluationContract {
    interface View : ForegroundView {
        fun onSuccess()
        fun onError()
        fun showTags(tagResponse: TagResponse?)
        fun showMcnUserInfo(mcnUserInfo: RecommendMcnUserInfo)
        fun onGetVipInfo(vipInfo: VipManager.VipInfo?)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadImpressionTags()
        abstract fun loadPaidUserRecMcn()
        /**
         * The activity passes a comma-joined list of tag names and the rated user's id.
         */
        abstract fun setImpressionTag(tag: String, toUserId: Long)
        abstract fun getVipInfo()
    }
}
