/*
 * Gift page contract. The presenter fetches charge info for the gift's recipient, and the view
 * receives that ChargeInfo, declared non-null.
 */
package vchat.faceme.message.contract

import vchat.common.entity.ChargeInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Describe: 礼物页 (GiftActivity)
 */
interface GiftContract {

    interface View : ForegroundView {
        fun onGetChargeInfo(chargeInfo: ChargeInfo)
    }

    abstract class Presentr : ForegroundPresenter<View>() {
        abstract fun getChargeInfo(toUserId: Long)
    }
}
