/*
 * Sends WeChat SDK log calls to Android Log at the matching level; only error entries are also
 * reported to analytics.
 */
package vchat.common.pay

import android.util.Log
import com.tencent.mm.opensdk.utils.ILog
import vchat.common.analytics.Analytics

class WXSDKLogImpl : ILog {
    override fun d(tag: String?, msg: String?) {
        Log.d(tag, msg)
    }

    /**
     * Errors are logged under one fixed tag, with the SDK tag folded into the message, then sent
     * as an analytics action; a null tag or message becomes an empty string in the map.
     */
    override fun e(tag: String?, msg: String?) {
        val logTag = "wxpay_sdk_log"
        Log.e(logTag,"tag:$tag, msg:$msg")
        val map = HashMap<String, String>()
        map["tag"]= tag ?: ""
        map["msg"]= msg ?: ""
        map["level"]= "e"
        Analytics.getInstance().trackAction(logTag, "pay", map)
    }

    override fun i(tag: String?, msg: String?) {
        Log.i(tag, msg)
    }

    override fun v(tag: String?, msg: String?) {
        Log.v(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        Log.w(tag, msg)
    }

}
