/*
 * Fetches the device OAID through the DeviceID library, saves each successful result under
 * KEY_DEVICE_OAID in SPUtils and in the oaid field, then reports success or failure to an
 * AppOaidListener. init registers the Application with DeviceIdentifier, and getOaid then queries
 * several DeviceIdentifier identifiers before the callback-based OAID lookup.
 */
package com.norvarel.open.manager

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil

class CnOaidManager {

    val tag = "oaid"
    private var oaid: String = ""

    fun getOaid(context: Context, oaidListener: AppOaidListener) {
        DeviceIdentifier.getIMEI(context)
        DeviceIdentifier.getAndroidID(context)
        DeviceIdentifier.getWidevineID()
        DeviceIdentifier.getPseudoID()
        DeviceIdentifier.getGUID(context)
        DeviceID.supportedOAID(context)
        DeviceIdentifier.getOAID(context)
        // The result arrives through this IGetter. On success it is stored before the listener is
        // told. On error only the exception message, which may be null, reaches the listener.
        DeviceID.getOAID(KlCore.app(), object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                LogUtil.d(tag, "CnOaid获取成功" + result)
                SPUtils.getInstance().put("KEY_DEVICE_OAID", result)
                oaid = result
                oaidListener.OnIdsResult(result)
            }

            override fun onOAIDGetError(error: java.lang.Exception) {
                LogUtil.d(tag, "CnOaid获取失败" + error.message)
                oaidListener.onIdsError(error.message)
            }
        })
    }

    /**
     * Passes the Application to DeviceIdentifier.register so the DeviceIdentifier calls in getOaid
     * have it.
     */
    fun init(application: Application) {
        DeviceIdentifier.register(application)
    }
}
