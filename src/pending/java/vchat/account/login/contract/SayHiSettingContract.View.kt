package vchat.account.login.contract

import vchat.account.login.bean.SayHiSettingData
import vchat.common.mvp.ForegroundView

interface `SayHiSettingContract$View` : ForegroundView {

    /**
     * Data may be null, so implementations must handle missing settings.
     */
    fun showSayHiSetting(data: SayHiSettingData?)

}
