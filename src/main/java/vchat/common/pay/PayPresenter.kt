/*
 * Presenter that sends this app's payment, WeChat binding, real-name verification, auto-greeting
 * and recharge-risk requests to the server and reports each result to the attached view. Each
 * request is an ExecPresenter.Exec object: fetchValueSync builds a synchronous RestClient call
 * with its parameters, the object is handed to the inherited exec, and the success or error
 * callback updates mView or a listener. Two nullable fields, payBizInfo and pendingBindParams, act
 * as in-flight guards, so a second pay or bind call is refused until the first one's callback
 * clears its guard. The companion functions gather package, permission, signature and IP details
 * into Config, which is built lazily on first read.
 */
package vchat.common.pay

import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.MD5
import org.json.JSONObject
import java.util.HashMap
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.util.DeviceInfoUtil
import vchat.common.util.LogMonitor
import vchat.common.util.LogMonitorTag
import vchat.common.web.WebRechargeManager
import vchat.common.web.WxPayUtil
import vchat.common.widget.CommonToast

class PayPresenter : GooglePayContract.Presenter() {

    /**
     * Built only on first read, when Config's init runs the package-manager, signature and IP
     * lookups.
     */
    private val config by lazy { Config() }

    /**
     * Non-null while a quickPay request is running; requestWxPay refuses a new payment until a
     * callback of the running request sets it back to null.
     */
    private var payBizInfo: WxPayBizInfo? = null

    /**
     * Holds the auth code of the bind request in flight, or null when none is running;
     * launchWxBind uses it as its guard.
     */
    private var pendingBindParams: String? = null

    /** Whether the payment request blocks the screen with a progress view while it runs. */
    private var loading = true

    /**
     * Only requestWxPay passes this flag to its Exec constructor; the other requests use the
     * default constructor, so set it before calling requestWxPay for it to apply.
     */
    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Posts the verification code and biz id to the server. The success shown to the view comes
     * from the code argument, not from the reply: any successful response with code "1" counts as
     * success, and any other code counts as failure.
     */
    fun notifyVerifyStatus(code: String, biz_id: String) {
        val execute = object : ExecPresenter.Exec<String?>() {
            override fun onGetValueSuccessful(value: String?) {
                // Exact string match, so "1" gives true, while "0", "01" or " 1" give false.
                val isSuccess = code == "1"
                mView?.apply {
                    showVerifyResult(
                        isSuccess,
                        if (isSuccess) "认证成功！" else "认证失败！"
                    )
                }
            }

            // On a request error the user sees both a toast and a failed result carrying the same
            // message.
            override fun onGetValueError(error: LocaleException) {
                mView?.apply {
                    CommonToast.toast(error.message)
                    showVerifyResult(false, error.message)
                }
            }

            override fun fetchValueSync(): String? {
                val params = HashMap<String, Any>()
                params["code"] = code
                params["biz_id"] = biz_id

                val builder = RestClient.builder()
                builder.url("/user/userApi/notifyAliyunVerifyStatus")
                builder.params(params)
                val client = builder.toSyncClient(String::class.java)
                return client.exec()
            }
        }
        exec(execute)
    }

    /**
     * If a payment is already pending, the call records an analytics error with the pending info
     * and the current time, shows a toast and returns. Otherwise it posts quickPay, and the
     * voucher from the reply reaches showWxPayInfo.
     */
    override fun requestWxPay(payInfo: WxPayBizInfo, pageFrom: String) {
        LogUtil.d("wxpaylog", "支付调起页面" + pageFrom + "---product_id：---" + payInfo.product_id + "---from：---" + payInfo.from);
        if (payBizInfo != null) {
            Analytics.getInstance().onError(RuntimeException("$payBizInfo ${System.currentTimeMillis()}"))
            CommonToast.toast(R.string.pay_service_block)
            return
        }
        // Set before exec() so that a call arriving during the request sees it. It is cleared at
        // the start of the success handler and in the error handler.
        payBizInfo = payInfo

        val execute = object : ExecPresenter.Exec<String?>(loading) {

            override fun onGetValueSuccessful(value: String?) {
                payBizInfo = null
                // The guard is cleared first, so a response that arrives after the view detaches
                // still lets the next payment start.
                if (mView == null) {
                    return
                }
                LogUtil.d("wxpaylog", "支付调起页面" + pageFrom + "---info：---" + value);

                // An empty body sends nothing to the view, neither pay info nor an error.
                if (TextUtils.isEmpty(value)) {
                    return
                }
                // The voucher is a JSON string nested inside the response and is parsed a second
                // time, with Gson, into WxPayInfo. If "data" is missing, the view gets no
                // callback.
                JSONObject(value).optJSONObject("data")?.run {
                    optString("voucher")?.let {
                        val info = GsonUtil.fromJson(it, WxPayInfo::class.java)
                        mView?.showWxPayInfo(info)
                    }
                }
                payBizInfo = null
            }

            // The base handler runs first, then the view receives the server's error code and
            // message.
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                mView?.showPrePayError(error.code, error.message)
                payBizInfo = null
            }

            // channel_id is fixed at 1 and from at "app"; the caller's from field travels as
            // scene_id.
            override fun fetchValueSync(): String {
                val paramsMap = HashMap<String, Any>()
                paramsMap["app_id"] = WxPayUtil.getAppId()
                paramsMap["user_id"] = UserManager.getInstance().userInfo.userId
                paramsMap["product_id"] = payInfo.product_id
                paramsMap["channel_id"] = 1
                paramsMap["from"] = "app"
                paramsMap["scene_id"] = payInfo.from

                // 分销参数仅在大于0时传递
                if (payInfo.vip_order_recipient>0){
                    paramsMap["vip_order_recipient"] = payInfo.vip_order_recipient
                }
                if (payInfo.vip_order_invitor>0){
                    paramsMap["vip_order_invitor"] = payInfo.vip_order_invitor
                }

                val builder = RestClient.builder()
                builder.url("/pay/payCenterApi/quickPay")
                builder.params(paramsMap)
                val client = builder.toSyncClient(String::class.java)
                return client.exec()
            }
        }
        exec(execute)
    }

    /**
     * Sends the flag as 1 or 0. Both callbacks are empty, so the reply and any error have no
     * effect.
     */
    override fun payAutoSayHi(success: Boolean) {
        val execute = object : ExecPresenter.Exec<String?>() {

            override fun onGetValueSuccessful(e: String?){
            }

            override fun onGetValueError(error: LocaleException) {
            }

            override fun fetchValueSync(): String? {
                val params = HashMap<String, Any>()
                params["user_id"] = UserManager.getInstance().userInfo.userId
                params["success"] = if (success) 1 else 0

                val builder = RestClient.builder()
                builder.url("/user/userApi/PayAutoSayHi")
                builder.params(params)
                val client = builder.toSyncClient(String::class.java)
                return client.exec()
            }
        }
        exec(execute)
    }

    override fun attachView(view: GooglePayContract.View?) {
        LogUtil.d("chenhao", "")
        super.attachView(view)
    }

    override fun detachView() {
        super.detachView()
        LogUtil.d("chenhao", "")
    }

    /**
     * On success the view gets the token and biz id. On error only a short toast appears, and the
     * view is not called.
     */
    fun fetchAliyunVerifyToken() {
        // optString turns a missing verify_token or biz_id into "" before it reaches
        // onAliVerifyToken.
        val fetchTokenTask = object : ExecPresenter.Exec<String?>() {
            override fun onGetValueSuccessful(value: String?) {
                val data = JSONObject(value)
                // With no "data" object in the reply the view gets no callback at all.
                data.optJSONObject("data")?.let {
                    val token = it.optString("verify_token")
                    val bizId = it.optString("biz_id")
                    mView?.onAliVerifyToken(token, bizId)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                CommonToast.toastShort(error.message)
            }

            override fun fetchValueSync(): String? {
                val builder = RestClient.builder()
                builder.url("/user/userApi/getAliyunVerifyToken")
                val client = builder.toSyncClient(String::class.java)
                return client.exec()
            }
        }
        exec(fetchTokenTask)
    }

    /**
     * Sends the WeChat auth code to bindWx, guarded by pendingBindParams in the same way
     * requestWxPay is guarded. An empty argument returns at once with only a debug log.
     */
    fun launchWxBind(wxBindParams: String) {
        if (TextUtils.isEmpty(wxBindParams)) {
            LogUtil.d("linwei", "launchWxBind wxAuthCode is null!")
            return
        }
        LogUtil.d("linwei", "launchWxBind ");
        LogMonitor.getInstance().getEngineByTag(LogMonitorTag.Wx_PAY)
            .log("发起微信绑定")

        // A second call while a bind is pending logs to the Wx_PAY monitor, records an analytics
        // error with the pending code and the time, shows a toast, and leaves the pending bind
        // untouched.
        if (pendingBindParams != null) {
            LogMonitor.getInstance().getEngineByTag(LogMonitorTag.Wx_PAY).log("有绑定还没有完成")
            Analytics.getInstance().onError(RuntimeException("${pendingBindParams} ${System.currentTimeMillis()}"))
            CommonToast.toast(R.string.bind_service_block)
            return
        }
        pendingBindParams = wxBindParams

        val exec = object : ExecPresenter.Exec<String?>() {

            override fun onGetValueSuccessful(bindResult: String?) {
                pendingBindParams = null
                // The guard is already cleared, so a detached view only drops the result.
                if (mView == null) {
                    return
                }
                LogUtil.d("linwei", "$bindResult");
                if (!TextUtils.isEmpty(bindResult)) {
                    // A missing "data" object or "bind_result" key gives 0. An empty response also
                    // reports 0. The bind outcome is passed to the view as the code of
                    // showWxBindResult.
                    val result = JSONObject(bindResult).optJSONObject("data")?.optInt("bind_result", 0)
                    mView?.showWxBindResult(result ?: 0, "")
                } else {
                    mView?.showWxBindResult(0, "")
                }
                pendingBindParams = null
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // Errors reuse the bind-result slot: the view receives error.code where a
                // successful reply would give bind_result.
                mView?.showWxBindResult(error.code, error.message)
                pendingBindParams = null
            }

            override fun fetchValueSync(): String {
                val paramsMap = HashMap<String, Any?>()
                paramsMap["wx_app_id"] = WxPayUtil.getAppId()
                paramsMap["auth_code"] = wxBindParams

                val builder = RestClient.builder()
                builder.url("/pay/payCenterApi/bindWx")
                builder.params(paramsMap)
                val client = builder.toSyncClient(String::class.java)
                return client.exec()
            }
        }
        exec(exec)
    }

    /**
     * Fetches the current user's recharge total for today and the tip threshold, and passes both
     * to the listener. On error the listener's onError runs after the base handler.
     */
    fun rechargeRiskTip(event: WebRechargeManager.RechargeRiskTipListener) {
        val exec = object : ExecPresenter.Exec<String?>() {

            override fun onGetValueSuccessful(info: String?) {
                val data = JSONObject(info).optJSONObject("data")
                var todayRecharge = 0
                var rechargeThreshold = 0
                // Missing keys read as 0. For example, data {"today_recharge":300} gives
                // onResult(300, 0), and a reply without "data" gives onResult(0, 0).
                data?.run {
                    todayRecharge = optInt("today_recharge")
                    rechargeThreshold = optInt("tip_threshold")
                }
                event?.onResult(todayRecharge, rechargeThreshold)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                event?.onError()
            }

            override fun fetchValueSync(): String {
                val params = HashMap<String, Any>()
                // The token and user id are read from UserManager when the request is built, not
                // when rechargeRiskTip is called.
                params["token"] = UserManager.getInstance().userInfo.token
                params["user_id"] = UserManager.getInstance().userInfo.userId

                val builder = RestClient.builder()
                builder.url("/pay/payCenterApi/RechargeRiskTip")
                builder.params(params)
                val client = builder.toSyncClient(String::class.java)
                return client.exec()
            }
        }
        exec(exec)
    }

    companion object {

        /**
         * Reads the version code and name for the given package. Any Throwable, such as a package
         * that is not installed, gives ExtraData(packageName, "", -1).
         */
        private fun readExtraData(packageName: String): ExtraData {
            var versionCode = -1
            var versionName: String
            try {
                val packageManager = KlCore.getApplicationContext().packageManager
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_CONFIGURATIONS
                )
                versionCode = packageInfo.versionCode
                versionName = packageInfo.versionName
            } catch (error: Throwable) {
                versionName = ""
            }
            return ExtraData(packageName, versionName, versionCode)
        }

        /**
         * Makes one entry per signature from DeviceInfoUtil, and a null signature array gives an
         * empty list. Example: three signatures where the second one throws with message "x" give
         * [hash1, "unknownx", hash3]. A null from MD5.encode gives "unknown".
         */
        private fun readSignatureHashes(): List<String> {
            val signatures = DeviceInfoUtil.getSignatures(KlCore.getApplicationContext())
            return mutableListOf<String>().also { hashList ->
                signatures?.forEach { signature ->
                    hashList += try {
                        MD5.encode(signature.toByteArray())
                            ?: "unknown"
                    } catch (e: Exception) {
                        LogUtil.w("chenhao", "catch", e)
                        "unknown${e.message ?: ""}"
                    }
                }
            }
        }

        /**
         * Returns [checkPermission result for the billing permission, its requested-permission
         * flags] when the manifest requests that permission, [checkPermission result] when it does
         * not, and null when any Throwable is thrown. One such case is requestedPermissions being
         * null because the app requests no permissions.
         */
        private fun readPermissions(): IntArray? {
            return try {
                val packageName = KlCore.getApplicationContext().packageName
                val packageManager = KlCore.getApplicationContext().packageManager
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
                )
                val size = packageInfo.requestedPermissions.size
                val billingPermissionFlag = packageInfo.requestedPermissionsFlags
                // Bounding by the shorter array keeps both index reads in range if the two arrays
                // differ in length.
                val count = Math.min(
                    size, billingPermissionFlag.size
                )
                val checkPermission = packageManager.checkPermission(
                    "com.android.vending.BILLING", packageName
                )
                var flags: Int? = null
                // Stops at the first billing entry. Only the permissions before it are logged, and
                // none are logged once it is found.
                for (index in 0 until count) {
                    val name = packageInfo.requestedPermissions[index];
                    val flag = packageInfo.requestedPermissionsFlags[index];
                    if ("com.android.vending.BILLING" == name) {
                        flags = packageInfo.requestedPermissionsFlags[index]
                        break
                    }
                    LogUtil.d("chenhao", "$name:$flag")
                }

                if (null != flags) {
                    intArrayOf(
                        checkPermission,
                        flags
                    )
                } else {
                    intArrayOf(
                        checkPermission
                    )
                }
            } catch (e: Throwable) {
                LogUtil.w("chenhao", "", e)
                null
            }
        }

    }

    /**
     * Holds device and package details under the JSON keys given by SerializedName. All four
     * values are computed once, in init, when the object is constructed.
     */
    class Config {

        @SerializedName("package")
        private val packages: ExtraData

        @SerializedName("permission")
        private val permission: IntArray?

        @SerializedName("sign")
        private val sign: List<String>

        @SerializedName("ip")
        private val ip: String?

        init {
            // Uses the app's own package name, so the version data describe this app.
            packages = readExtraData(KlCore.getApplicationContext().packageName)
            permission = readPermissions()
            sign = readSignatureHashes()
            ip = DeviceInfoUtil.getIpAddress()
        }

        /**
         * contentToString prints the array elements; an IntArray's default toString would give
         * only its identity.
         */
        override fun toString(): String {
            return "Config(packages=$packages, permission=${permission?.contentToString()}, sign=$sign, ip='$ip')"
        }

    }

    /**
     * Package name and version data, serialized as pname, vname and vcode. vcode is -1 and vname
     * is "" when the lookup fails.
     */
    data class ExtraData(
        @SerializedName("pname")
        private val packageName: String,
        @SerializedName("vname")
        private val vname: String,
        @SerializedName("vcode")
        private val vcode: Int
    )

    /**
     * Gson fills this from the voucher's camelCase keys; package maps to p_package. appid is
     * private, while the other fields are public vars for the view to read.
     */
    data class WxPayInfo(

        @SerializedName("appId")
        private var appid: String,

        @SerializedName("partnerId")
        var partnerid: String,

        @SerializedName("prepayId")
        var prepayid: String,

        @SerializedName("package")
        var p_package: String,

        @SerializedName("nonceStr")
        var noncestr: String,

        @SerializedName("timestamp")
        var timestamp: String,

        @SerializedName("sign")
        var sign: String
    ) {

        /**
         * Lists every field by its Kotlin name, appid included, although appid cannot be read from
         * outside the class.
         */
        override fun toString(): String {
            return "WxPayInfo(appid=${appid}, partnerid=${partnerid}, prepayid=${prepayid}, " +
                    "p_package=${p_package}, noncestr=${noncestr}, timestamp=${timestamp}, sign=${sign})"
        }

    }

    /**
     * Describes one purchase: the product, the scene sent as scene_id, and two distribution ids
     * that requestWxPay sends only when they are greater than 0.
     */
    data class WxPayBizInfo(
        val product_id: Int,
        val from: String,
        val vip_order_recipient: Int,
        val vip_order_invitor: Int,
    ) {

        /**
         * This text is part of the analytics error recorded when a second payment is refused while
         * one is pending.
         */
        override fun toString(): String {
            return "WxPayBizInfo(product_id=$product_id, from=$from, " +
                    "vip_order_recipient=$vip_order_recipient, vip_order_invitor=$vip_order_invitor)"
        }
    }

}
