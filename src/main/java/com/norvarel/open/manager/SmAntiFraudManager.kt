/*
 * Wraps the SmAntiFraud SDK as a lazily created singleton. start builds an SmOption from the
 * companion's fixed organization, appId and publicKey, registers a callback that stores the
 * server-issued device id in boxId, then calls SmAntiFraud.create with the KlCore application.
 * getDeviceId and withBoxId only read boxId, so both give an empty string until onSuccess has run.
 * withBoxId invokes its callback at once rather than waiting for the id.
 */
package com.norvarel.open.manager

import com.blankj.utilcode.util.LogUtils
import com.ishumei.smantifraud.SmAntiFraud
import com.kevin.core.app.KlCore

class SmAntiFraudManager {

    companion object {

        /**
         * Renames the delegated property's getter so its JVM signature does not clash with the
         * explicit getInstance(). SYNCHRONIZED makes concurrent first calls share one instance.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SmAntiFraudManager()
        }

        fun getInstance() = instance

        /**
         * These values are copied into SmOption by start and are never reassigned in the code
         * here, so every start uses them.
         */
        private var organization = "YOUR_ORGANIZATION"
        private var appId = "default"
        private var publicKey =
            "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjMwMzEzMTIzMDA3WhcNNDMwMzA4MTIzMDA3WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCVf3/yVA7HWtYH6/CluObKlAFaWt6cSoSgiKIBUZ2iOfofOGqHnNTAs4zBICmtupQxJWS/Hb/V2HRmc3Z54MDz2Lqhj8ZMtY5+LeXHL7vcm36T0W+VbaE28fyjBiXum/e88FifppuyZC0fZRE7e7YA0ymQfaJrbxWgBzKjImNgebMTFbHukMNHRJwTyYs4tF7SiW9D+a1vSkSRKDNyQUPMv+vQbIOlYhhThGpg0kCdwHNL44WJfG2KmdK5x2s0IX1CimqgSU+Ko7/3EIORgBDv/ZjbUXiw9+bT0W1LhnLl/YUedxWkOaJ1IXc3me+b2zKFvSj8jJU+WZqQuUdA6WAXAgMBAAGjUDBOMB0GA1UdDgQWBBSETGEasyNS8kkGonPibs0xwjKYvzAfBgNVHSMEGDAWgBSETGEasyNS8kkGonPibs0xwjKYvzAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQAHIn5KKhu+rpkZIT1rAZx2fNPHxr4xg1ECVjKZvrwxxfe6TS36vVAitE86U4UmL6aLVnYDSEaO8hefPUdgZbxIGo3YcWzehYH+d0S5nve33WXWlMsDQosONhuQ4JdJImYNYU/4Q7bVTquirekPROt3PMS7HE2J/aWczDMe36G7+jsjR11+VSqZpdI5AV3QVcJUNV7SwZF5eZ91v6MYu+Af4YqWHrzYB8S8K3N8HKrlgR46odhJ5BEEgYHAxIlT0hhja8KTjDIQFt1yKcFK8nF3ruo9nBzw6VoAGSzmo1PdLF3biJVp9HZFjo/ICjgawG0JUJFUBGMSc8XbXCyV2OXR"
    }

    /**
     * Empty until onSuccess delivers a non-null id, and a null id keeps the previous value.
     */
    var boxId = ""

    /**
     * The callers' name for [boxId].
     */
    fun getDeviceId() = boxId

    fun withBoxId(callBack: (id: String) -> Unit) {
        callBack.invoke(boxId)
    }

    /**
     * 初始化数美欺诈
     */
    fun start() {
        val smOption = SmAntiFraud.SmOption();
        smOption.organization = organization;
        smOption.appId = appId;
        smOption.publicKey = publicKey;    //设备指纹公钥
        // onError only logs the code and leaves boxId unchanged.
        SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
            override fun onError(errCode: Int) {
                LogUtils.e("数美获取boxId失败，错误码：${errCode}")
            }
            override fun onSuccess(deviceId: String?) {
                deviceId?.let {
                    boxId = it
                }
            }
        })
        // isOk is only logged, so start continues the same way whether or not creation succeeded.
        val isOk = SmAntiFraud.create(KlCore.app(),smOption)
        LogUtils.e("数美初始化结果：isOk---${isOk}")
    }
}
