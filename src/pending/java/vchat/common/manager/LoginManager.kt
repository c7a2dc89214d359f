package vchat.common.manager

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import vchat.common.event.CloseLoginEvent

/**
 * What follows a finished sign-in: the login screens close (CloseLoginEvent) and home opens.
 */
class LoginManager private constructor() {

    companion object {
        private val loginManager by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = loginManager
    }

    fun onLoginSuccess() {
        EventBus.getDefault().post(CloseLoginEvent())
        ARouter.getInstance().build("/app/home").navigation()
    }
}
