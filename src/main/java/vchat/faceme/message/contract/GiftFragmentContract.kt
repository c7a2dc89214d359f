/*
 * Gift panel contract. The presenter fetches VIP info and sends gifts, and the view receives
 * charge info and VIP info, either of which may be null.
 */
package vchat.faceme.message.contract

import androidx.fragment.app.Fragment
import vchat.common.entity.ChargeInfo
import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Describe: 礼物面板 (GiftFragment)
 */
interface GiftFragmentContract {

    interface View : ForegroundView {
        fun onGetChargeInfo(chargeInfo: ChargeInfo?)
        fun onGetVipInfo(vipInfo: VipManager.VipInfo?)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun fetchVipInfo()
        /**
         * Every argument is nullable, so an implementation has to cope with a missing fragment,
         * gift or recipient.
         */
        abstract fun sendGift(fragment: Fragment?, bean: GiftBean?, user: UserBase?, needWhite: Boolean)
    }
}
