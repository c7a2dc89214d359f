/*
 * Live-room gift panel contract. The presenter fetches VIP info and sends a gift by position,
 * marking whether it comes from the package. The view hears of success, of failure with an int
 * reason, or of an animation to play.
 */
package vchat.faceme.message.contract

import vchat.common.entity.GiftBean
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Describe: 直播间礼物面板 (LiveRoomGiftFragment)
 */
interface LiveRoomGiftContract {

    interface View : ForegroundView {
        fun onGotVipInfo(vipInfo: VipManager.VipInfo?)
        fun sendSuccess()
        fun onSendGiftFailed(reason: Int)
        fun onPlayAnim(type: Int, sources: Any)
    }

    abstract class Presentr : ForegroundPresenter<View>() {
        abstract fun fetchVipInfo()
        abstract fun sendGift(bean: GiftBean, pos: Int, isPackage: Boolean)
    }
}
