package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * The youth-mode screen: its presenter adds nothing to the base.
 */
interface SettingYoungContract {

    /**
     * Declares no members, and the view type ForegroundView accepts any screen.
     */
    abstract class Presenter : ForegroundPresenter<ForegroundView>()
}
