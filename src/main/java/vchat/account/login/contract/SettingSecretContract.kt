package vchat.account.login.contract

import vchat.common.im.bean.UserClientSettingBean
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** Privacy settings: what the user hides from others, read from and saved to the server. */
interface SettingSecretContract {
    interface View : ForegroundView {
        fun showSecretSettings(userClientSettingBean: UserClientSettingBean)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadSecretSettings()

        abstract fun saveSecretSettings(hideUserLevel: Int, hideLocationCate: Int, hideGiftCate: Int, hideRankCate: Int, hideVipCate: Int)
    }
}
