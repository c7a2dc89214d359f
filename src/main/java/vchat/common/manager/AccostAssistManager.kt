/*
 * Keeps one shared message count: onMessageReceived increments it under a lock and then posts an
 * AccostAssistEvent on the default EventBus, and clearMessages sets it back to zero.
 */
package vchat.common.manager

import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import vchat.common.event.AccostAssistEvent

class AccostAssistManager {

    companion object {
        /**
         * SYNCHRONIZED lazy mode creates only one instance, even when several threads touch it
         * first.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AccostAssistManager()
        }
    }

    var messageCount: Int = 0
        private set

    fun onMessageReceived() {
        synchronized(this) {
            messageCount++
        }
        EventBus.getDefault().post(AccostAssistEvent())
        LogUtil.log("sam_accost_assist", "message coming $messageCount")
    }

    fun clearMessages() {
        LogUtil.log("sam_accost_assist", "message clear")
        synchronized(this) {
            messageCount = 0
        }
    }
}
