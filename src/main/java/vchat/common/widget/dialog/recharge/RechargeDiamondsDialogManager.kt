/*
 * Fetches the product list and the pay channels for a from value, can wait until a given screen is
 * no longer on top, and then opens the recharge dialog on whatever activity is on top at that
 * moment. One shared instance holds a pay result callback, and every dialog it opens forwards its
 * results to that callback.
 */
package vchat.common.widget.dialog.recharge

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductListResponse
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnScheduler

class RechargeDiamondsDialogManager {
    /**
     * Read when a result arrives, not when the dialog opens, so the latest value set is the one
     * used; null drops results.
     */
    private var payResultCallback: ((Int) -> Unit)? = null

    fun setPayResultCallback(payResultCallback: ((Int) -> Unit)) = apply {
        this.payResultCallback = payResultCallback
    }

    /**
     * No context and no waiting, so the dialog opens as soon as both requests return.
     */
    fun showRechargeDialog(from: String, text: String?) {
        fetchAndShowDialog(from, text, null, false)
    }

    fun fetchAndShowDialog(from: String, text: String?, context: Context?, waitForContextLeave: Boolean) {
        runOnScheduler(object : IExec<Pair<ProductListResponse, PayChannelBean>> {
            override fun fetchValueSync(): Pair<ProductListResponse, PayChannelBean> {
                // Yields the Int for a numeric from, e.g. "3" gives 3; when convert throws, as for
                // "vip", the value is Unit instead.
                fun parseInt(convert: (String) -> Int?) = try {
                    convert(from)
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
                val productList = fetchProductList()
                val channelList = fetchPayChannelList()
                // Wait as long as the given context is still the top activity
                while (waitForContextLeave && context != null && context == ActivityUtils.getTopActivity()) {
                    LogUtil.d("RechargeDDManager", "sleep 200ms")
                    Thread.sleep(200)
                }
                return productList to channelList
            }

            override fun onGetValueSuccessful(data: Pair<ProductListResponse, PayChannelBean>) {
                val activity = ActivityUtils.getTopActivity()
                // Only a live AppCompatActivity can host the dialog through its
                // supportFragmentManager; otherwise the fetched data is dropped.
                if (activity == null || activity.isFinishing || activity.isDestroyed || activity !is AppCompatActivity) {
                    return
                }
                val dialog = RechargeDiamondsDialog.show(activity.supportFragmentManager, from, text)
                dialog.setPayResultCallback { payResultCallback?.invoke(it) }
                dialog.cacheProducts(data.first, data.second.channel_list)
            }

            // Request failures open no dialog and never reach the pay result callback.
            override fun onGetValueError(error: LocaleException) { }
        })
    }

    companion object {
        /**
         * Synchronized lazy creation yields a single instance, so every caller shares the same
         * callback.
         */
        private val instanceLazy: Lazy<RechargeDiamondsDialogManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RechargeDiamondsDialogManager()
        }

        @JvmStatic
        fun getInstanceLazy(): RechargeDiamondsDialogManager = instanceLazy.value
    }
}
