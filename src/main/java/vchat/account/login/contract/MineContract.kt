/*
 * Declares the callbacks MinePresenter uses to hand the mine tab each loaded piece. Several
 * arguments are nullable, so the tab must cope with a missing answer.
 */
package vchat.account.login.contract

import vchat.account.login.bean.MineOperationResponse
import vchat.common.entity.KBanner
import vchat.common.entity.VoiceContent
import vchat.common.entity.response.TaskListResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundView

/** The mine tab (MineFragmentNew) as MinePresenter sees it. */
interface MineContract {
    interface View : ForegroundView {
        fun onGetBannerList(bannerList: MutableList<KBanner>)

        fun fetchVipInfoSuccess(vipInfo: VipManager.VipInfo?)

        fun initSignIn(response: TaskListResponse?)

        fun showMineOperationList(response: MineOperationResponse?)

        fun getVisitorSuccess(visitors: Long)

        fun updateLikeUserNum(myLikeNum: Int, likeMeNum: Int, mutualFavorNum: Int)

        /**
         * MinePresenter fills effectiveData with the entries of data whose status is 2.
         */
        fun onVoiceSayHiData(data: MutableList<VoiceContent?>?, effectiveData: MutableList<VoiceContent?>?)
    }
}
