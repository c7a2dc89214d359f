package vchat.account.login.view

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.dialog.bean.McnPriceBean
import vchat.common.widget.dialog.bean.McnPriceItem

/**
 * updatePrice takes the chat type (1 text, 2 voice, 3 video) so the view can refresh that one row
 * in onPriceChanged.
 */
interface ChargeSettingContract {
    interface View : ForegroundView {
        fun onPriceListLoaded(mcnPriceBean: McnPriceBean)
        fun onPriceChanged(item: McnPriceItem, chatType: Int)
    }

    abstract class Presenter : ForegroundPresenter<ChargeSettingContract.View>() {
        abstract fun loadPriceList()
        abstract fun updatePrice(item: McnPriceItem, chatType: Int)
    }
}
