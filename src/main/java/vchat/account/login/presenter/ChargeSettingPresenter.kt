/*
 * Loads the list of chargeable prices and saves a chosen price for a chat type. Each flow does a
 * blocking request inside runOnThread, and its fetchValueSync result goes to onGetValueSuccessful
 * and then to the attached view. Both onGetValueError bodies are empty, so a failed request leaves
 * the view unchanged.
 */
package vchat.account.login.presenter

import com.kevin.core.http.net.RestClient
import vchat.account.login.view.ChargeSettingContract
import vchat.common.im.bean.ImContactsBean
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.util.ParamsUtils
import vchat.common.widget.dialog.bean.McnPriceBean
import vchat.common.widget.dialog.bean.McnPriceItem

class ChargeSettingPresenter : ChargeSettingContract.Presenter() {

    override fun loadPriceList() {
        runOnThread(object : IExec<McnPriceBean> {
            override fun fetchValueSync(): McnPriceBean? {
                val builder = RestClient.builder().setUrl("/pay/payCenterApi/McnPriceList")
                ParamsUtils.passThrough(null)
                return builder.setParams(null)
                    .toSyncClient(McnPriceBean::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(bean: McnPriceBean?) {
                // A null response returns early, so the view is only ever called with a non-null
                // bean.
                mView?.onPriceListLoaded(bean ?: return)
            }

            override fun onGetValueError(error: LocaleException) {
            }
        }, ChargeSettingPresenter::class.java)
    }

    override fun updatePrice(priceItem: McnPriceItem, chatType: Int) {
        runOnThread(object : IExec<ImContactsBean> {
            override fun fetchValueSync(): ImContactsBean? {
                // The request body carries just the item's price and the chat type code as passed
                // by the caller.
                val map = HashMap<String, Any>()
                map["price"] = priceItem.price
                map["chat_type"] = chatType
                return RestClient.builder().setUrl("/pay/payCenterApi/SetMcnPrice")
                    .setParams(map)
                    .toSyncClient(ImContactsBean::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(bean: ImContactsBean?) {
                // The response bean is ignored. The view gets back the same item and chat type
                // that were sent, so it reflects the request rather than data returned by the
                // server.
                mView?.onPriceChanged(priceItem, chatType)
            }

            override fun onGetValueError(error: LocaleException) {
            }
        }, ChargeSettingPresenter::class.java)
    }

}
