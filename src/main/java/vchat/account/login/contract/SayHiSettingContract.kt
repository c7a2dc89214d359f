package vchat.account.login.contract

import vchat.account.login.bean.SayHiSettingData
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** The say-hi settings screen (SayHiSettingActivity) and its presenter. */
interface SayHiSettingContract {

    interface View : ForegroundView {

        /**
         * Data may be null, so implementations must handle missing settings.
         */
        fun showSayHiSetting(data: SayHiSettingData?)

    }

    abstract class Presenter : ForegroundPresenter<View>() {

        /**
         * Fetches the say-hi settings; the answer comes back through showSayHiSetting.
         */
        abstract fun loadSayHiSetting()

    }
}
