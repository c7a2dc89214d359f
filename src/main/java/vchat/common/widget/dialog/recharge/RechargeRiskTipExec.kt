/*
 * Asks the server for the current user's recharge risk figures using the user's token and id. It
 * passes today's recharge amount and the tip threshold to an optional listener, or tells the
 * listener about an error.
 */
package vchat.common.widget.dialog.recharge

import com.kevin.core.http.net.RestClient
import org.json.JSONObject
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.web.WebRechargeManager

internal class RechargeRiskTipExec(private val listener: WebRechargeManager.RechargeRiskTipListener?) : ExecPresenter.Exec<String?>() {

    override fun onGetValueError(e: LocaleException) {
        super.onGetValueError(e)
        // With no listener, only the base handling runs.
        listener?.onError()
    }

    override fun fetchValueSync(): String {
        val params: MutableMap<String, Any> = HashMap()
        val userManager = UserManager.getInstance()
        val token = userManager.userInfo.token
        params["token"] = token
        params["user_id"] = userManager.userInfo.userId
        return RestClient.builder().apply {
            setUrl("/pay/payCenterApi/RechargeRiskTip")
            setParams(params)
        }.toSyncClient(String::class.java).execute()
    }

    override fun onGetValueSuccessful(info: String?) {
        // A missing data object or missing keys fall back to 0, e.g.
        // {"data":{"today_recharge":50}} gives onResult(50, 0).
        val data = JSONObject(info).optJSONObject("data")
        var todayRecharge = 0
        var tipThreshold = 0
        if (data != null) {
            todayRecharge = data.optInt("today_recharge")
            tipThreshold = data.optInt("tip_threshold")
        }
        listener?.onResult(todayRecharge, tipThreshold)
    }
}
