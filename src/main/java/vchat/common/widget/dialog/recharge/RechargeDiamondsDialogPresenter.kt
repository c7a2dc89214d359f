/*
 * Implements the recharge dialog presenter: it loads products and pay channels together, loads VIP
 * info, and hands the recharge risk check to a separate exec. Product and VIP results reach the
 * view only while it is attached, so replies that arrive after detach are dropped. Risk results go
 * straight to the caller's listener.
 */
package vchat.common.widget.dialog.recharge

import com.kevin.core.http.net.RestClient
import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductListResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.web.WebRechargeManager

class RechargeDiamondsDialogPresenter : RechargeDiamondsDialogContract.Presenter() {
    override fun loadProductList(from: String?) {
        exec(object : ExecPresenter.Exec<Pair<ProductListResponse, PayChannelBean>>() {
            override fun fetchValueSync(): Pair<ProductListResponse, PayChannelBean> {
                // A null from sends null; a non-numeric one such as "abc" sends Unit, because
                // toInt throws and the catch returns Unit.
                fun parseInt(convert: (String) -> Int?) = try {
                    from?.let(convert)
                } catch (e: Exception) {
                    Unit
                }
                fun fetchProductList() = RestClient.builder().apply {
                    setUrl("/pay/payCenterApiH5/getProductList")
                    addParam("from_type", parseInt { it.toInt() })
                }.toSyncClient(ProductListResponse::class.java).execute()
                fun fetchPayChannelList() = RestClient.builder().apply {
                    setUrl("/pay/payCenterApiH5/getPayChannelListV2")
                    addParam("from_type", parseInt { it.toInt() })
                }.toSyncClient(PayChannelBean::class.java).execute()
                // The product list is requested first and the channels second; the pair is built
                // only if both calls return.
                return fetchProductList() to fetchPayChannelList()
            }

            override fun onGetValueError(e: LocaleException) {
                // super runs first, so the base error handling happens even when no view is
                // attached.
                super.onGetValueError(e)
                if (isViewAttached) {
                    mView.showLoadError()
                }
            }

            override fun onGetValueSuccessful(data: Pair<ProductListResponse, PayChannelBean>) {
                if (isViewAttached) {
                    mView.showProductList(data.first, data.second.channel_list)
                }
            }
        })
    }

    fun rechargeRiskTip(event: WebRechargeManager.RechargeRiskTipListener) {
        exec(RechargeRiskTipExec(event))
    }

    fun fetchVipInfo() {
        // Uses execUntilEnd rather than exec, and a null VipInfo is passed to the view as it is.
        execUntilEnd(object : ExecPresenter.Exec<VipManager.VipInfo?>(false) {
            override fun fetchValueSync(): VipManager.VipInfo? {
                return VipManager.instance.requestVipInfo()
            }

            override fun onGetValueSuccessful(data: VipManager.VipInfo?) {
                if (isViewAttached) {
                    mView.onGetVipInfo(data)
                }
            }
        })
    }
}
