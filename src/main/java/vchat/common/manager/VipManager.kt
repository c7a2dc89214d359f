/*
 * Keeps the user's VIP and diamond state in one process-wide instance, read from the pay center
 * endpoint with a blocking GET. getVipInfo returns the cached VipInfo while cacheValid is set;
 * otherwise it calls fetchVipInfo, which parses the JSON into Res and maps it through pb2Native.
 * invalidate and confirmVipInfoChanged clear the flag, so the next read goes to the network.
 * requestVipInfo always fetches but leaves the cache invalid. refreshAndNotify fetches, stores the
 * result only when VipInfo.equals reports a difference, and then posts a VipChangeEvent.
 */
package vchat.common.manager

import com.google.gson.annotations.SerializedName
import com.kevin.core.http.net.IOriginal
import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.RestClientBuilder
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker
import org.greenrobot.eventbus.EventBus

@Suppress("RedundantVisibilityModifier")
class VipManager private constructor() {

    companion object {

        /**
         * Built once on first access; the SYNCHRONIZED mode makes concurrent first callers share
         * one VipManager.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipManager() }

        /** The same instance, under the name most callers use. */
        @JvmStatic
        fun getInstanceLazy() = instance
    }

    // 会员信息缓存
    private var vipInfo: VipInfo? = null

    // 用来控制是否读缓存
    private var cacheValid = false

    /**
     * Server time comes from the envelope and the rest from data; free VIP is true only when
     * is_enjoy_free_vip equals 1, so null or 0 give false.
     */
    private val pb2Native: (Res) -> VipInfo = { res ->
        val data = res.getData()
        VipInfo(
            data.getVipFlag(),
            data.getVipExpireTime(),
            res.getTime(),
            data.getEnjoyFreeVip() == 1,
            data.getDiamond(),
            data.getOneDollarDiamonds(),
            data.getBonusDiamond()
        )
    }

    @Synchronized
    private fun fetchVipInfo(): VipInfo {
        // Cleared before the request so that, if execute throws, the flag stays false and the next
        // getVipInfo retries rather than serving the old vipInfo.
        cacheValid = false
        val builder: RestClientBuilder = RestClient.get()
        builder.setUrl("/pay/payCenterApi/getVipAndDiamond")
        val res = builder.toSyncClient(Res::class.java).execute() as Res
        // getVipInfo stores the result right after this, while requestVipInfo clears the flag
        // again.
        cacheValid = true

        LogUtil.println("jdoe", res.toString())
        return pb2Native.invoke(res)
    }

    fun invalidate() {
        cacheValid = false
    }

    /** Called when the VIP state may have changed elsewhere (sign-out): the next read fetches it. */
    fun confirmVipInfoChanged() {
        invalidate()
    }

    /**
     * Any Exception, including a failed request, becomes null instead of propagating.
     */
    fun getVipInfoSafe(): VipInfo? {
        return try {
            getVipInfo()
        } catch (ignored: Exception) {
            null
        }
    }

    /**优先读取缓存, 缓存失效时请求网络**/
    @Synchronized
    fun getVipInfo(): VipInfo {
        ThreadChecker.check()
        // Served only when a value exists and cacheValid is still set; a null vipInfo always falls
        // through to the network.
        vipInfo?.takeIf { cacheValid }?.let {
            return it
        }

        return fetchVipInfo().also { info ->
            vipInfo = info
        }
    }

    /**直接与网络交互**/
    @Synchronized
    fun requestVipInfo(): VipInfo? {
        // Always goes to the network. The result is returned without being stored in vipInfo,
        // so the cache is left invalid and the next getVipInfo call fetches again.
        return fetchVipInfo().also { cacheValid = false }
    }

    fun refresh() {
        refreshAndNotify(true)
    }

    /**
     * The user info fetch runs first and blocks; an exception from it or from fetchVipInfo
     * propagates and posts nothing. oldInfo is null on the first call, so that call always posts;
     * later, a change that keeps the same rounded day count posts nothing.
     */
    fun refreshAndNotify(triggerByOperator : Boolean) {
        UserManager.getInstance().fetchUserInfo()
        val oldInfo = vipInfo
        val newInfo = fetchVipInfo()
        if (oldInfo != newInfo) {
            vipInfo = newInfo

            EventBus.getDefault().post(VipChangeEvent(oldInfo, newInfo,triggerByOperator))
        }
    }

    /**
     * Gson model of the data object; omitted JSON fields keep 0, or null for the two nullable
     * ones.
     */
    class Data {

        @SerializedName("is_vip")
        private var vipFlag = 0

        @SerializedName("vip_expire_time")
        private var vipExpireTime = 0L

        @SerializedName("diamond")
        private var diamond = 0L

        @SerializedName("is_enjoy_free_vip")
        private var enjoyFreeVip: Int? = null

        @SerializedName("bonus_diamond")
        private var bonusDiamond = 0L

        @SerializedName("one_dollar_diamonds")
        private var oneDollarDiamonds: Int? = null

        fun getBonusDiamond(): Long {
            return bonusDiamond
        }

        fun getDiamond(): Long {
            return diamond
        }

        fun getOneDollarDiamonds(): Int? {
            return oneDollarDiamonds
        }

        fun getVipExpireTime(): Long {
            return vipExpireTime
        }

        fun getVipFlag(): Int {
            return vipFlag
        }

        fun getEnjoyFreeVip(): Int? {
            return enjoyFreeVip
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Data
            if (vipFlag != other.vipFlag) return false
            if (vipExpireTime != other.vipExpireTime) return false
            if (diamond != other.diamond) return false
            if (enjoyFreeVip != other.enjoyFreeVip) return false
            if (oneDollarDiamonds != other.oneDollarDiamonds) return false
            if (bonusDiamond != other.bonusDiamond) return false
            return true
        }

        override fun hashCode(): Int {
            var result = vipFlag
            result = 31 * result + vipExpireTime.hashCode()
            result = 31 * result + diamond.hashCode()
            result = 31 * result + (enjoyFreeVip?.hashCode() ?: 0)
            result = 31 * result + (oneDollarDiamonds?.hashCode() ?: 0)
            result = 31 * result + bonusDiamond.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(is_vip=$vipFlag, vip_expire_time=$vipExpireTime, diamond=$diamond, is_enjoy_free_vip=$enjoyFreeVip, one_dollar_diamonds=$oneDollarDiamonds, bonus_diamond=$bonusDiamond)"
        }
    }

    /**
     * Envelope holding the data object and the server time that VipInfo needs to count remaining
     * days.
     */
    class Res : IOriginal {
        @SerializedName("data")
        private lateinit var data: Data

        /**
         * data is lateinit, so reading it after JSON without a data object throws
         * UninitializedPropertyAccessException; hashCode reads it too.
         */
        fun getData(): Data {
            return data
        }

        @SerializedName("time")
        private var time: Long = 0

        fun getTime(): Long {
            return time
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Res) return false

            if (data != other.data) return false
            if (time != other.time) return false

            return true
        }

        override fun hashCode(): Int {
            return (data.hashCode()) * 31 + time.hashCode()
        }

        override fun toString(): String {
            return "Res(data=$data, time=$time)"
        }


    }

    /**
     * Keeps only the VIP flag, the remaining days and the diamond fields, not the raw timestamps;
     * any positive level counts as VIP.
     */
    class VipInfo(
        vipLevel: Int,
        vipExpireTime: Long,
        serverTime: Long,
        gotFreeVip: Boolean,
        diamond: Long,
        oneDollarDiamonds: Int?,
        bonusDiamond: Long
    ) {
        private val vip = vipLevel > 0
        private val freeVip = gotFreeVip
        val diamond = diamond
        private val oneDollarDiamonds = oneDollarDiamonds
        val bonusDiamond = bonusDiamond

        private val vipDays: Long = run {
            // 剩余秒数按天向上取整
            val sub = vipExpireTime - serverTime
            // Example: 90000 s left is 1 full day plus a 3600 s remainder, so 2; -3600 gives 0
            // with a negative remainder, so 0.
            sub / (3600 * 24) + if (sub % (3600 * 24) > 0) 1 else 0
        }

        /**
         * Compares the VIP flag, free VIP, vipDays and the diamond fields; refreshAndNotify uses
         * this to decide whether to post.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as VipInfo
            if (freeVip != other.freeVip) return false
            if (diamond != other.diamond) return false
            if (vip != other.vip) return false
            if (vipDays != other.vipDays) return false
            if (oneDollarDiamonds != other.oneDollarDiamonds) return false
            if (bonusDiamond != other.bonusDiamond) return false
            return true
        }

        override fun hashCode(): Int {
            var result = freeVip.hashCode()
            result = 31 * result + diamond.hashCode()
            result = 31 * result + vip.hashCode()
            result = 31 * result + vipDays.hashCode()
            result = 31 * result + (oneDollarDiamonds ?: 0)
            result = 31 * result + bonusDiamond.hashCode()
            return result
        }
    }
}
