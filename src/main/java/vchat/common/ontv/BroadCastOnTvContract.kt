/*
 * Pairs the gift-wall screen's view, which shows fetched client settings, with a presenter that
 * fetches and updates those settings.
 */
package vchat.common.ontv

import vchat.common.im.bean.UserClientSettingBean
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface BroadCastOnTvContract {

    interface View : ForegroundView {
        fun showPrivacySettings(bean: UserClientSettingBean?)
    }

    abstract class Presenter() : ForegroundPresenter<View>() {
        abstract fun fetchClientSettings()
        /**
         * A zero argument leaves that setting out of the update request.
         */
        abstract fun updatePrivacy(
            hideUserLevel: Int,
            privacyLocation: Int,
            hideInGiftWall: Int,
            hideInRank: Int
        )
    }

}
