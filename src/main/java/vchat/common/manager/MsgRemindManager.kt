/*
 * Plays the notification sound and vibrates for a message, each unless switched off for the
 * logged-in user. loadSettings must run first: it gets the Vibrator and reads both switches from
 * preferences named after the user id. Before that call, vibration does nothing and the sound
 * still plays. The save methods change a switch in memory and persist it under the key
 * loadSettings reads.
 */
package vchat.common.manager

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil

/**
 * 消息提示管理
 */
class MsgRemindManager {

    private var vibrator: Vibrator? = null

    var vibrateOff = false
        private set

    var ringOff = false
        private set

    private fun vibrate() {
        LogUtil.d("kevin_remind", "vibrate $vibrateOff")
        if (!vibrateOff) {
            vibrator?.apply {
                cancel()
                // cancel stops a vibration still running. The pattern waits 100 ms, vibrates 100
                // ms, pauses 100 ms and vibrates 100 ms, and -1 means it is not repeated.
                vibrate(longArrayOf(100, 100, 100, 100), -1)
            }
        }
    }

    private fun ring() {
        LogUtil.d("kevin_remind", "ring $ringOff")
        if (!ringOff) {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // A new Ringtone for the default notification sound is created on each call.
            val ring = RingtoneManager.getRingtone(KlCore.getContext(), uri)
            ring.play()
        }
    }

    fun loadSettings() {
        val userId = UserManager.getInstance().userInfo.userId
        vibrator = KlCore.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrateOff = SPUtils.getInstance(userId.toString()).getBoolean("key_vibrate_off")
        ringOff = SPUtils.getInstance(userId.toString()).getBoolean("key_ring_off")
    }

    fun remind() {
        // Both calls share one try block, so an exception while ringing also skips the vibration.
        // The exception is logged and not rethrown.
        try {
            ring()
            vibrate()
        } catch (e: Exception) {
            LogUtil.e("kevin_remind", "", e)
        }
    }

    fun saveRingOff(ringOff: Boolean) {
        this.ringOff = ringOff
        UserManager.getInstance().userInfo.apply {
            SPUtils.getInstance(userId.toString()).put("key_ring_off", ringOff)
        }
    }

    fun saveVibrateOff(vibrateOff: Boolean) {
        this.vibrateOff = vibrateOff
        UserManager.getInstance().userInfo.apply {
            SPUtils.getInstance(userId.toString()).put("key_vibrate_off", vibrateOff)
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MsgRemindManager() }

        /** The same instance, under the name most callers use. */
        @JvmStatic
        fun getInstanceLazy() = instance
    }

}
