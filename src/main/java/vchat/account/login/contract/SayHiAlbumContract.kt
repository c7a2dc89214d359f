package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** The say-hi album screen (SayHiAlbumActivity) and its presenter. */
interface SayHiAlbumContract {

    interface View : ForegroundView {
        fun onSubmitSuccess()
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        /**
         * Album items are chosen by their URL string, not by position.
         */
        abstract fun selectAlbumItem(url: String)

    }
}
