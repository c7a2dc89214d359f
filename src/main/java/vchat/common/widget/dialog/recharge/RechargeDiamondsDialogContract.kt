/*
 * Pairs the recharge dialog's view, which receives products with pay channels, a load error or VIP
 * info, with a presenter that loads the products.
 */
package vchat.common.widget.dialog.recharge

import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductListResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundView

interface RechargeDiamondsDialogContract {

    interface View : ForegroundView {
        fun showProductList(data: ProductListResponse?, channelList: List<PayChannelBean.Channel_list>?)
        fun showLoadError()
        fun onGetVipInfo(vipInfo: VipManager.VipInfo?)
    }

    abstract class Presenter : ExecPresenter<View>() {
        /**
         * from is nullable; the shown implementation sends it as from_type, converted to an Int
         * when it parses.
         */
        abstract fun loadProductList(from: String?)
    }
}
